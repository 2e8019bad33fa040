/*
 * Stores each account's last sync time as a long under "last_sync_time_" plus the account; a
 * missing key reads as 0.
 */
package unnamed;

import com.mirato.schedule.utils.SettingsManager;

/**
 * When each account last synced with the server (0 = never), kept in the settings.
 */
public final class SyncTimePrefs {
    private static final SyncTimePrefs instance = new SyncTimePrefs();

    public static SyncTimePrefs getInstance() {
        return instance;
    }

    public long getLastSyncTime(String account) {
        return SettingsManager.getPreferences().getLong("last_sync_time_" + account, 0);
    }

    public void setLastSyncTime(String account, long time) {
        // apply saves asynchronously, but a following getLastSyncTime already sees the new value.
        SettingsManager.getPreferences().edit().putLong("last_sync_time_" + account, time).apply();
    }
}
