// Stand-in for the Flutter embedding's FlutterActivity: an activity that takes its engine from
// provideFlutterEngine (or makes one) and hands it to configureFlutterEngine, with an empty surface
// in place of the Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            // No Dart runs on this engine here; Flutter's activity starts the default entrypoint
            // on engines it makes.
            flutterEngine = new FlutterEngine(this);
        }
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
