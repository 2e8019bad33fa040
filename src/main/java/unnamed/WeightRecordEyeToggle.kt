package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import com.teldelio.schedule.appwidgetweightrecord.WeightRecordAppWidget2x2
import kotlinx.coroutines.flow.first

class WeightRecordEyeToggle(private val widget: WeightRecordAppWidget2x2, private val context: Context) {
    suspend fun toggle() {
        val key = "weight_record_app_widget_eye_close"
        val flow = PreferenceStore.booleanFlow(key)
        // Reads the stored flag once and writes its negation, so each call flips between closed
        // and open.
        val closeEye = flow.first()
        PreferenceStore.put(PreferencesKeys.booleanKey(key), !closeEye)
        widget.updateWidgetViews(context, false, true)
    }
}
