/*
 * Builds Baidu map marker icons by inflating a marker layout, filling its text views and colours,
 * and rendering the view into a BitmapDescriptor with BitmapDescriptorFactory.fromView. Each
 * method is static and inflates a fresh view per call. Callers therefore request a new icon
 * whenever the selection state or text changes, rather than changing an existing one.
 */
package com.melrovio.apu.flutter.plugins.map;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melrovio.apu.R;
import com.melrovio.apu.view.TriangleView;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

public class MarkerUtils {
    public static BitmapDescriptor getDistrictMarker(Context context, String name, int housesNum, boolean isSelect) {
        // Selection only swaps the background drawable; the text stays white in both states.
        int backgroundId = isSelect ? R.drawable.shape_marker_distric_select : R.drawable.shape_marker_distric_normal;
        int textColor = context.getResources().getColor(R.color.white);

        View markView = View.inflate(context, R.layout.marker_distric, null);
        markView.setBackgroundResource(backgroundId);
        TextView name_tv = markView.findViewById(R.id.tv_name);
        name_tv.setText(name);
        name_tv.setTextColor(textColor);
        TextView housesNum_tv = markView.findViewById(R.id.tv_count);
        // The count is shown with the suffix 个 appended, so housesNum 12 gives "12个".
        housesNum_tv.setText(housesNum + "个");
        housesNum_tv.setTextColor(textColor);

        return BitmapDescriptorFactory.fromView(markView);
    }

    public static BitmapDescriptor getHouseMarker(Context context, String name, boolean isSelect) {
        int backgroundId = isSelect ? R.drawable.shape_marker_house_select : R.drawable.shape_marker_house_normal;
        int textColor = context.getResources().getColor(R.color.white);
        // The triangle pointer is a separate TriangleView, so its fill colour is looked up to
        // match the selected or normal bubble background.
        int triangleColor = context.getResources().getColor(isSelect ? R.color.marker_house_select : R.color.marker_house_normal);

        View markView = View.inflate(context, R.layout.marker_house, null);
        View contentLayout = markView.findViewById(R.id.text_layout);
        TriangleView triangleView = markView.findViewById(R.id.triangle);
        // The background goes on the inner text layout, not the root view, so the triangle keeps
        // its own fill.
        contentLayout.setBackgroundResource(backgroundId);
        triangleView.setFillColor(triangleColor);
        TextView name_tv = markView.findViewById(R.id.tv_name);
        name_tv.setText(name);
        name_tv.setTextColor(textColor);

        return BitmapDescriptorFactory.fromView(markView);
    }

    public static BitmapDescriptor getHouseMarker2(Context context, String name) {
        // No colours are set here; the marker_house2 layout supplies its own styling.
        View markView = View.inflate(context, R.layout.marker_house2, null);
        TextView name_tv = markView.findViewById(R.id.tv_name);
        name_tv.setText(name);
        return BitmapDescriptorFactory.fromView(markView);
    }

    public static BitmapDescriptor getNavigationHouseMarker(Context context, String name, String content) {
        View markView = View.inflate(context, R.layout.marker_navigation_house, null);
        TextView tv_name = markView.findViewById(R.id.tv_name);
        TextView tv_addr = markView.findViewById(R.id.tv_addr);
        tv_name.setText(name);
        tv_addr.setText(content);
        return BitmapDescriptorFactory.fromView(markView);
    }
}
