/*
 * Wraps a pull-to-refresh ListView so that touching a swipeable row closes the other open rows. A
 * ScheduleTouchListener built around this view is attached to the inner list. handleTouchDown
 * finds the row under the finger and passes it to closeOthers as the exempt row. handleTouchDown
 * only acts while touchStarted is false and then sets it to true, so whoever resets that
 * package-visible flag decides when the next gesture is handled.
 */
package com.mirato.schedule.ui.view.schedulelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Pull-to-refresh list of swipeable ScheduleItemLinearLayout rows.
 * Touching a row closes every other open row.
 */
public class ScheduleListView extends PullToRefreshListView {
    private final String TAG = ScheduleListView.class.getSimpleName();
    
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    
    /**
     * The system touch slop, already scaled to the device's density by ViewConfiguration.
     */
    int touchSlop;
    float downX;
    float downY;
    /**
     * The row under the finger at touch down, or null when the touch is not on a
     * ScheduleItemLinearLayout.
     */
    ScheduleItemLinearLayout openedItem;
    
    int pointerIndex = 0;
    boolean touchStarted = false;

    public ScheduleListView(Context context) {
        super(context);
        init(context);
    }

    public ScheduleListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        init(context);
    }

    public ScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScheduleListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTouchListener();
    }

    /**
     * Sets up the touch listener of the list, which records touch starts via
     * {@link #handleTouchDown(MotionEvent)}.
     */
    private void setTouchListener() {
        ListView lv = getRefreshableView();
        lv.setOnTouchListener(new ScheduleTouchListener(this));
    }

    /**
     * Records where a touch starts and closes every open row except the one touched.
     */
    void handleTouchDown(MotionEvent ev) {
        if (!touchStarted) {
            touchStarted = true;
            downX = ev.getX();
            downY = ev.getY();
            pointerIndex = 0;
            openedItem = null;
            // pointToPosition returns an adapter position, and getChildAt counts only visible
            // children, so the first visible position is subtracted. For example, touching
            // position 12 when position 10 is first visible gives child 2. A miss returns -1,
            // which makes the result negative, so it is skipped.
            int pointPosition = getRefreshableView().pointToPosition((int) ev.getX(), (int) ev.getY())
                            - getRefreshableView().getFirstVisiblePosition();
            if (pointPosition >= 0) {
                View downView = getRefreshableView().getChildAt(pointPosition);
                if (downView instanceof ScheduleItemLinearLayout) {
                    openedItem = (ScheduleItemLinearLayout) downView;
                }
            }
            if (openedItem != null) {
                // The touched row is exempt, so it keeps its offset while every other open row
                // closes.
                closeOthers(openedItem);
            }
        }
    }

    /**
     * With no arguments the exemption array is empty, so every open visible row closes.
     */
    public void closeAll() {
        closeOthers();
    }

    /**
     * Only rows currently attached as visible children are checked, and exempt rows are matched by
     * identity.
     */
    public void closeOthers(ScheduleItemLinearLayout ... others) {
        ListView lv = getRefreshableView();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View childView = lv.getChildAt(i);
            if (!(childView instanceof ScheduleItemLinearLayout)) {
                continue;
            }
            ScheduleItemLinearLayout child = (ScheduleItemLinearLayout) childView;
            if (!child.isOpen()) {
                continue;
            }
            boolean isFine = false;
            for (ScheduleItemLinearLayout other : others) {
                if (other == child) {
                    isFine = true;
                    break;
                }
            }
            // hideOutScreen animates from the row's current offset, so a half-open row also snaps
            // shut.
            if (!isFine) {
                // close the opened scheduleItemLayout.
                child.hideOutScreen();
            }
        }
    }
}
