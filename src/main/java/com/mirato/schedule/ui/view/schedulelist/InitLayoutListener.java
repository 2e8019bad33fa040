/*
 * Waits through layout passes until the out_screen child has a nonzero width. Then it unregisters
 * itself and calls initOutScreen once, so the row never initializes from a zero width.
 */
package com.mirato.schedule.ui.view.schedulelist;

import android.view.ViewTreeObserver;

/**
 * Reads the row's out_screen width once the row has been laid out.
 */
final class InitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ScheduleItemLinearLayout row;

    InitLayoutListener(ScheduleItemLinearLayout row) {
        this.row = row;
    }

    @Override
    public void onGlobalLayout() {
        if (row.findViewById(com.mirato.schedule.R.id.out_screen).getWidth() > 0) {
            row.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            row.initOutScreen();
        }
    }
}
