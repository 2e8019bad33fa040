/*
 * Registers one runtime receiver on the application for date, time and time-zone broadcasts. It
 * turns each broadcast into an unfinished-count change, delivered on the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mirato.schedule.common.model.AppModel;

/**
 * Watches the clock: when the date, time or time zone changes, which schedules lie in the past
 * changes too, so the unfinished count is recounted.
 */
public final class SystemEventMonitor {
    private static final SystemEventMonitor instance = new SystemEventMonitor();

    public static SystemEventMonitor getInstance() {
        return instance;
    }

    public void start() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // The receiver is anonymous and stored nowhere, so it stays registered for the life of the
        // process. Each further start call adds another receiver, so every clock change is told
        // once more for each call.
        AppModel.application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ListenerManager.getInstance().notifyUnfinishedCountChanged();
            }
        }, filter);
    }
}
