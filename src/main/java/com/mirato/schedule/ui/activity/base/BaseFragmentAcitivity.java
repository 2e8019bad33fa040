/*
 * Gives activities built on the AndroidX FragmentActivity the same lifecycle logging and analytics
 * pairing as BaseActivity. Each callback calls the superclass first and then logs its signature
 * under the tag "<SimpleName> life". onResume and onPause open and close the analytics session.
 * Unlike BaseActivity, it does not subscribe to the exit event and is not abstract, so it can be
 * used directly.
 */
package com.mirato.schedule.ui.activity.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import unnamed.Logger2;

/**
 * 
 * @description：包含Fragment的界面的父类
 */
public class BaseFragmentAcitivity extends FragmentActivity {

    /**
     * Evaluated per instance; getClass() gives the concrete subclass, so each screen logs under
     * its own name.
     */
    private final String simpleClassName = getClass().getSimpleName();

    private final String lifeTag = simpleClassName + " life";

    private final boolean lifeLogEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate(Bundle savedInstanceState)");

    }

    @Override
    protected void onStart() {
        super.onStart();
        logLifecycle("onStart()");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        logLifecycle("onPostCreate(Bundle savedInstanceState)");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logLifecycle("onResume()");
        // Paired with MobclickAgent.onPause in onPause; dropping either call leaves a resume
        // without its matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        logLifecycle("onPostResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logLifecycle("onRestart()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        logLifecycle("onPause()");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        logLifecycle("onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No listener cleanup is needed here because this class registers none.
        logLifecycle("onDestroy()");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logLifecycle("onNewIntent(Intent intent)");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        logLifecycle("onRestoreInstanceState(Bundle savedInstanceState)");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logLifecycle("onSaveInstanceState(Bundle outState)");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logLifecycle("onConfigurationChanged(Configuration newConfig)");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        logLifecycle("onLowMemory()");
    }

    private void logLifecycle(String message) {
        Logger2.log(lifeTag, message);
    }
}
