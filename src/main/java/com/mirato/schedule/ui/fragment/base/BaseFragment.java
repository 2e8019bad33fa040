/*
 * Logs each lifecycle callback it overrides, under a tag made from the runtime subclass name plus
 * " life", so subclasses get lifecycle tracing by extending it. Every override calls the
 * superclass and then logs, except onCreateView, which logs first and then returns the
 * superclass's view unchanged. All output goes through one private helper that passes the tag and
 * the callback's signature text to Logger2.
 */
package com.mirato.schedule.ui.fragment.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Logger2;

/**
 * Logs the fragment's life cycle callbacks.
 */
public class BaseFragment extends Fragment {
    private final boolean enabled;
    /**
     * Resolved through getClass(), so it names the concrete subclass rather than BaseFragment; for
     * example, a subclass named MainFragment logs under the tag "MainFragment life".
     */
    private final String className = getClass().getSimpleName();
    private final String lifeTag = className + " life";

    public BaseFragment() {
        enabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("onCreate(Bundle savedInstanceState)");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logged before delegating, because the superclass's result is returned directly with
        // nothing done after it.
        log("onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        log("onViewCreated(View view, Bundle savedInstanceState)");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        log("onActivityCreated(Bundle savedInstanceState)");
    }

    @Override
    public void onStart() {
        super.onStart();
        log("onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        log("onResume()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        log("onSaveInstanceState(Bundle outState)");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log("onConfigurationChanged(Configuration newConfig)");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        log("onStop()");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        log("onLowMemory()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("onDestroyView()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        log("onDetach()");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        log("onAttach(Activity activity)");
    }

    /**
     * Every callback goes through here, so the tag is built once in the field initializers rather
     * than on each call.
     */
    private void log(String msg) {
        Logger2.log(lifeTag, msg);
    }
}
