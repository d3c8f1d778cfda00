// Stand-in for Flutter's embedding (not served by any registry here): an Android view shown in the
// Dart app.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
