// Stand-in for the Flutter embedding's ActivityControlSurface: no Flutter plugin is attached here,
// so no activity result is consumed.
package io.flutter.embedding.engine.plugins.activity;

import android.content.Intent;

public class ActivityControlSurface {
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
