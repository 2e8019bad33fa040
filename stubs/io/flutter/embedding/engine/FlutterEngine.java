// Stand-in for the Flutter embedding's FlutterEngine (a host program that no registry serves): it
// holds the Dart side (DartExecutor), the navigation channel and the platform views.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface();
    private final PlatformViewsController platformViewsController;

    public FlutterEngine(Context context) {
        this(context, null, new PlatformViewsController(), true, false);
    }

    public FlutterEngine(Context context, String[] dartVmArgs, PlatformViewsController platformViewsController,
                         boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        // The other arguments are ignored, so no plugins get registered; Flutter's engine
        // registers the app's plugins when automaticallyRegisterPlugins is true.
        this.platformViewsController = platformViewsController;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }
}
