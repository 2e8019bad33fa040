/*
 * Registers a receiver on the application for connectivity broadcasts. It starts a sync whenever
 * the active network is connected and the user is logged in.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mirato.schedule.common.model.AppModel;

/**
 * Watches the network: when it comes up for a signed-in user, the schedules are synced.
 */
public final class SystemStateMonitor {
    private static final SystemStateMonitor instance = new SystemStateMonitor();

    public static SystemStateMonitor getInstance() {
        return instance;
    }

    public void start() {
        // CONNECTIVITY_ACTION is sticky, so the current state arrives as soon as the receiver is
        // registered and a sync can start right away. Each sync gets a null callback, so its
        // results reach only the listeners registered with ListenerManager.
        AppModel.application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (network != null && network.isConnected()
                        && UserSession.getInstance().getMode() == UserSession.MODE_LOGGED_IN) {
                    SyncManager.getInstance().sync(null);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
