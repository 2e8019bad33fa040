/*
 * A posted runnable that opens the main page and finishes the splash; it does nothing when the
 * splash is already finishing, for example after the user has left it.
 */
package com.mirato.schedule.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves the splash for the main page.
 */
final class SplashDelayTask implements Runnable {
    private final Activity splash;

    SplashDelayTask(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (!splash.isFinishing()) {
            splash.startActivity(new Intent(splash, MainPageActivity.class));
            splash.finish();
        }
    }
}
