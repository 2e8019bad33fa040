/*
 * Inflates the title_bar layout into itself and uses the title_bar styleable attributes to set up
 * a left image button, a right image button and a title text. If an attribute's resource id is 0,
 * that element is hidden: buttons become INVISIBLE and keep their space, while the title becomes
 * GONE. Touches on the bar go to a GestureDetector built around a TitlebarGestureListener that
 * receives this view. Callers attach click handlers and selected states to the buttons through the
 * public setters.
 */
package com.mirato.schedule.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirato.schedule.R;

/**
 * Title bar with optional left and right image buttons and a title, configured from XML attributes.
 */
public class Titlebar extends FrameLayout {
    private ImageButton leftButton;
    private ImageButton rightButton;
    private TextView titleView;
    private GestureDetector gestureDetector;
    /**
     * Package-private and set only through setOnDoubleClickListener; stays null until a listener
     * is registered.
     */
    DoubleClickListener doubleClickListener;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Titlebar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created before inflation, so onTouchEvent always has a non-null detector.
        setGestureDetector(context);
        init(context, attrs);
    }

    /**
     * Only changes the text; visibility stays as init set it.
     */
    public void setTitle(final int resId) {
        titleView.setText(resId);
    }

    public void setTitle(final String str) {
        titleView.setText(str);
    }

    private void setGestureDetector(final Context context) {
        gestureDetector = new GestureDetector(context, new TitlebarGestureListener(this));
    }

    public void setRightBtnSelected(boolean selected) {
        rightButton.setSelected(selected);
    }

    public void setLeftBtnSelected(boolean selected) {
        leftButton.setSelected(selected);
    }

    public void setLeftBtnClk(View.OnClickListener l) {
        leftButton.setOnClickListener(l);
    }

    public void setRightBtnClk(View.OnClickListener l) {
        rightButton.setOnClickListener(l);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater factory = LayoutInflater.from(context);
        // Passing attachToRoot true adds the layout's views to this FrameLayout, which is why the
        // findViewById calls below search this view.
        factory.inflate(R.layout.title_bar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title_bar);
        leftButton = (ImageButton) this.findViewById(R.id.left_btn);
        rightButton = (ImageButton) this.findViewById(R.id.right_btn);
        titleView = (TextView) this.findViewById(R.id.title);
        // Attributes are read by index 0, 1 and 2, so they rely on the attribute order in
        // R.styleable.title_bar; 0 is returned when an attribute is absent.
        int leftSrc = typedArray.getResourceId(0, 0);
        int rightSrc = typedArray.getResourceId(1, 0);
        int textSrc = typedArray.getResourceId(2, 0);
        if (leftSrc == 0) {
            // INVISIBLE keeps the button's layout space, unlike the GONE used for the title below.
            leftButton.setVisibility(View.INVISIBLE);
        }
        else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageResource(leftSrc);
        }
        if (rightSrc == 0) {
            rightButton.setVisibility(View.INVISIBLE);
        }
        else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(rightSrc);
        }

        if (textSrc == 0) {
            titleView.setVisibility(View.GONE);
        }
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(textSrc);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns the detector's result, so the bar receives the rest of a gesture only if the
        // detector consumes its down event.
        return gestureDetector.onTouchEvent(ev);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public static interface DoubleClickListener {

        public void onDoubleClick();
    }

}
