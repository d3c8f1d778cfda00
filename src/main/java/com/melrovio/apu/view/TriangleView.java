/*
 * Draws a filled triangle that points down and spans the whole view. setFillColor repaints it in a
 * new colour.
 */
package com.melrovio.apu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 向下的三角形，房源标注气泡下的指针
 */
public class TriangleView extends View {
    /**
     * Anti-aliased so the slanted edges are smooth; until setFillColor is called, the colour is
     * Paint's default.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        // invalidate schedules onDraw so the new colour shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path field is reused by every draw, so it is cleared first; otherwise each draw
        // would add another triangle. For a 20 by 10 view the points are (0,0), (20,0) and
        // (10,10).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
