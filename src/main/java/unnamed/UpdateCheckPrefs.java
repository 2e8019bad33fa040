/*
 * Reads and writes one long under "last_update_check_time" in SettingsManager's preferences
 * through a single eagerly created instance. The setter uses apply, so the write is queued and not
 * waited for.
 */
package unnamed;

import com.mirato.schedule.utils.SettingsManager;

/**
 * When the user was last offered a new version (0 = never), kept in the settings.
 */
public final class UpdateCheckPrefs {
    private static final UpdateCheckPrefs instance = new UpdateCheckPrefs();

    public static UpdateCheckPrefs getInstance() {
        return instance;
    }

    public long getLastCheckTime() {
        return SettingsManager.getPreferences().getLong("last_update_check_time", 0);
    }

    public void setLastCheckTime(long time) {
        SettingsManager.getPreferences().edit().putLong("last_update_check_time", time).apply();
    }
}
