/*
 * Gesture callbacks for a Titlebar's GestureDetector. The title bar's doubleClickListener field is
 * read at tap time, so a listener set later still takes effect.
 */
package com.mirato.schedule.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands a double tap on the title bar to its DoubleClickListener.
 */
final class TitlebarGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Titlebar titlebar;

    TitlebarGestureListener(Titlebar titlebar) {
        this.titlebar = titlebar;
    }

    /**
     * Returning true on down lets the detector receive the rest of the gesture; otherwise no
     * double tap would be reported.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (titlebar.doubleClickListener != null) {
            titlebar.doubleClickListener.onDoubleClick();
        }
        return true;
    }
}
