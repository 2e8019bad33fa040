package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.intPreferencesKey
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.flow.first

class ThemeManager {

    companion object {
        @JvmField
        val defaultInstance = ThemeManager()
    }

    /** Stores the dark mode chosen on the Flutter side and applies it when it changed. */
    suspend fun syncDarkModeSetting() {
        val getDarkModeSetting = FlutterMethodChannelModel.getDarkModeSetting()
        // Writing and reapplying only on a change avoids needless store writes and activity
        // recreation by setDefaultNightMode.
        if (loadDarkModeSetting() != getDarkModeSetting) {
            AppCoroutineHolder.preferenceStore.putValueWithRetry(
                intPreferencesKey("dark_mode"),
                getDarkModeSetting.value
            )
            // This must follow the write, since applyNightMode rereads the stored value.
            applyNightMode()
        }
    }

    suspend fun loadDarkModeSetting(): DarkModeSetting {
        // An absent key reads as 2. A stored int with no matching DarkModeSetting makes the !! below
        // throw.
        val value = AppCoroutineHolder.preferenceStore.getValueFlow(
            intPreferencesKey("dark_mode"),
            2
        ).first() as Number
        val intValue = value.toInt()
        return DarkModeSetting.values().firstOrNull { it.value == intValue }!!
    }

    suspend fun applyNightMode() {
        when (loadDarkModeSetting()) {
            DarkModeSetting.OFF -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DarkModeSetting.ON -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            DarkModeSetting.SYS -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
