/*
 * Reports each touch down to the list through handleTouchDown and clears touchStarted on up or
 * cancel. Returning false leaves the event to the view's own handling, so clicks and scrolling
 * still work.
 */
package com.mirato.schedule.ui.view.schedulelist;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells the list where each touch starts; the touch is not consumed.
 */
final class ScheduleTouchListener implements View.OnTouchListener {
    private final ScheduleListView listView;

    ScheduleTouchListener(ScheduleListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            listView.handleTouchDown(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listView.touchStarted = false;
        }
        return false;
    }
}
