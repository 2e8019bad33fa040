// Stand-in for the handmark pull-to-refresh library (not served as a usable package): a vertical
// layout holding a header label above a refreshable view. Pulling down while the view is at its
// top (and the mode allows it) shows the pull label, then the release label past a threshold;
// releasing there shows the refreshing label and calls the OnRefreshListener until
// onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two modes exist in this stub; the library's Mode also has BOTH, PULL_FROM_END and
     * others.
     */
    public enum Mode {DISABLED, PULL_FROM_START}

    public enum AnimationStyle {ROTATE, FLIP}

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private CharSequence pullLabel = "", releaseLabel = "", refreshingLabel = "", lastUpdatedLabel = "";
    private float downY = -1;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first line, so a pull starts a refresh. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Returns the view itself, where the library returns a separate ILoadingLayout proxy for the
     * labels.
     */
    public final PullToRefreshBase<T> getLoadingLayoutProxy() {
        return this;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Hides the header at once, where the library scrolls it back with an animation.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = mode == Mode.PULL_FROM_START && !refreshing && isReadyForPull() ? event.getY() : -1;
        }
        return downY >= 0 && event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downY < 0) {
            return false;
        }
        boolean pastThreshold = event.getY() - downY > header.getResources().getDisplayMetrics().density * 64;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            header.setVisibility(VISIBLE);
            header.setText(label(pastThreshold ? releaseLabel : pullLabel));
        } else if (event.getAction() == MotionEvent.ACTION_UP && pastThreshold) {
            downY = -1;
            refreshing = true;
            header.setText(label(refreshingLabel));
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (event.getAction() != MotionEvent.ACTION_DOWN) {
            downY = -1;
            header.setVisibility(GONE);
        }
        return true;
    }

    private CharSequence label(CharSequence text) {
        // The last-updated text goes on a second line of the one label, not in the library's own
        // sub-header.
        return lastUpdatedLabel == null || lastUpdatedLabel.length() == 0 ? text : text + "\n" + lastUpdatedLabel;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
