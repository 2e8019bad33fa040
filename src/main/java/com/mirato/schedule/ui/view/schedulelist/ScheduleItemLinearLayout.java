/*
 * Lets a row slide sideways to reveal a child with id out_screen, by scrolling its own content
 * between 0 (closed) and that child's width (open). Move events scroll the row by the finger's
 * change in x, clamped to that range. Up or cancel calls settle, which animates to one end with a
 * Scroller, and computeScroll advances that animation frame by frame. The child's width is read on
 * the first touch, and a global layout listener built around this view is registered at
 * construction.
 */
package com.mirato.schedule.ui.view.schedulelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.mirato.schedule.R;

public class ScheduleItemLinearLayout extends LinearLayout {
    private final String TAG = ScheduleItemLinearLayout.class.getSimpleName();
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private float downX;
    /**
     * Length of each snap animation, in milliseconds.
     */
    private final int animDuration = 500;
    private View outScreen;
    private int outScreenWidth;
    /**
     * Recorded on each down event and used by settle to read this pointer's velocity.
     */
    private int pointerId;
    private int dragDistance;
    private boolean initialized = false;
    private Context context;

    public ScheduleItemLinearLayout(Context context) {
        this(context, null);
    }

    public ScheduleItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.scroller = new Scroller(context);
        // One tracker is obtained per view and used for all gestures.
        this.velocityTracker = VelocityTracker.obtain();
        addLayoutListener();
    }

    /**
     * Only the first call reads the width; if it runs before out_screen is laid out, the width
     * stays 0.
     */
    final void initOutScreen() {
        if (!initialized) {
            initialized = true;
            outScreen = findViewById(R.id.out_screen);
            outScreenWidth = outScreen.getWidth();
        }
    }

    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new InitLayoutListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        initOutScreen();
        int action = event.getAction();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // Stops any running snap so the finger takes over from the current offset.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            downX = event.getX();
            pointerId = event.getPointerId(0);
            dragDistance = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            // Velocity comes only from move events, in pixels per second (unit 1000), capped at
            // the system's maximum fling velocity.
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(context).getMaximumFlingVelocity());
            // Positive when the finger moves left, which scrolls the content left to reveal
            // out_screen; downX is reset after each scroll, so each move uses its own delta.
            int deltaX = (int) (downX - event.getX());
            if (deltaX == 0) {
                return super.onTouchEvent(event);
            }

            // keep the scroll position between closed (0) and fully open (outScreenWidth)
            int scrollX = getScrollX();
            if (deltaX > 0) {
                if (scrollX == outScreenWidth) {
                    return super.onTouchEvent(event);
                }
                // For example, with width 200, scrollX 180 and deltaX 50, deltaX becomes 20 and
                // scrollX stops at exactly 200.
                if ((scrollX + deltaX) > outScreenWidth) {
                    deltaX = outScreenWidth - scrollX;
                }
            }
            else {
                if (scrollX == 0) {
                    return super.onTouchEvent(event);
                }
                // For example, with scrollX 30 and deltaX -50, deltaX becomes -30 and the row
                // stops at 0.
                if (scrollX + deltaX < 0) {
                    deltaX = 0 - scrollX;
                }
            }
            scrollBy(deltaX, 0);
            downX = event.getX();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            settle();
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Snaps to fully open or closed, by fling velocity first, else by how far it is scrolled.
     */
    private void settle() {
        // The row is already at one end, so there is nothing to animate.
        if (getScrollX() == 0 || getScrollX() == outScreenWidth) {
            return;
        }

        float velocity = velocityTracker.getXVelocity(this.pointerId);

        // A negative x velocity is a leftward fling: below -300 px/s the row opens, above 300 it
        // closes, whatever the offset. Otherwise, with width 200, a scrollX of 120 opens and 100
        // closes, since 100 is not greater than 100.
        if (velocity < -300F) {
            showOutScreen();
        }
        else if (velocity > 300F) {
            hideOutScreen();
        }
        else if (getScrollX() > (outScreenWidth / 2)) {
            showOutScreen();
        }
        else {
            hideOutScreen();
        }
    }

    public void showOutScreen() {
        // dx is the remaining distance, for example 200 - 120 = 80; postInvalidate leads to
        // computeScroll, which runs the animation.
        scroller.startScroll(getScrollX(), 0, outScreenWidth - getScrollX(), 0, animDuration);
        postInvalidate();
    }

    public void hideOutScreen() {
        scroller.startScroll(getScrollX(), 0, 0 - getScrollX(), 0, animDuration);
        postInvalidate();
    }

    public boolean isOpen() {
        // Any nonzero offset counts as open, including during a drag or an animation.
        return getScrollX() != 0;
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each pass moves to the interpolated x and asks for
        // another frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
