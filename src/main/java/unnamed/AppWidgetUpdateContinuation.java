/*
 * Holds the suspended state of a widget view update: the widget, the pending result, a flag word
 * and the locals kept while suspended. On resume, invokeSuspend stores the incoming result and
 * calls BaseMemoAppWidget2x2.updateWidgetViews again, passing this object as the continuation.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2;

public final class AppWidgetUpdateContinuation extends Continuation2 {
    public Context context;

    public boolean isFirstUpdate;
    public boolean isLoaded;
    public int appWidgetId;
    public RemoteViews remoteViews;
    public final BaseMemoAppWidget2x2 widget;
    public Object result;
    public int state;

    public AppWidgetUpdateContinuation(BaseMemoAppWidget2x2 widget, Continuation2 completion) {
        super(completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int keepResult = state;
        // Sets the sign bit of state and keeps its lower bits as they were.
        state = keepResult | Integer.MIN_VALUE;
        // The other arguments are passed as null, 0 and false.
        return BaseMemoAppWidget2x2.updateWidgetViews(widget, null, 0, false, false, this);
    }
}
