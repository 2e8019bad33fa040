/*
 * Shared base for plain activities. Every lifecycle callback is logged under a tag built from the
 * runtime class name, and the analytics session is opened in onResume and closed in onPause. Each
 * instance also subscribes to the app-wide exit event. Registration with ListenerManager happens
 * in onCreate and is undone in onDestroy, so an instance only receives onExit between those two
 * calls. onExit goes through finishActivity, which subclasses may override to change how they
 * close.
 */
package com.mirato.schedule.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import unnamed.EventListeners;
import unnamed.ListenerManager;
import unnamed.Logger2;

/**
 * 
 * @description：所有界面的父类
 */
public abstract class BaseActivity extends Activity implements EventListeners.ExitListener {

    /**
     * getClass() resolves to the concrete subclass even in a field initializer, so
     * RegisterActivity logs under the tag "RegisterActivity life".
     */
    private final String simpleClassName = getClass().getSimpleName();

    private final String lifeTag = simpleClassName + " life";

    private final boolean lifeLogEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate(Bundle savedInstanceState)");

        registerListener();
    }

    private void registerListener() {
        ListenerManager.getInstance().registerExitListener(this);
    }

    private void unregisterListener() {
        ListenerManager.getInstance().unregisterExitListener(this);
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
        // Paired with onPause below; every resume reported to MobclickAgent needs a matching
        // pause.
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
        logLifecycle("onDestroy()");
        // Must stay paired with the registration in onCreate; without it the destroyed instance
        // would remain subscribed to exit events.
        unregisterListener();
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

    @Override
    public void onExit() {
        // Goes through the overridable hook rather than calling finish directly, so a subclass can
        // intercept the exit.
        finishActivity();
    }

    protected void finishActivity() {
        finish();
    }
}
