/*
 * Flips the weight-record widget's stored "eye closed" preference and refreshes the widget. toggle
 * reads the current value from the preference flow's first emission, writes its inverse under the
 * same key and then refreshes. invoke lets an instance run directly as a suspend block in a
 * coroutine scope.
 */
package unnamed

import android.content.Context
import com.teldelio.schedule.appwidgetweightrecord.WeightRecordAppWidget2x2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class WeightRecordEyeToggle(
    private val widget: WeightRecordAppWidget2x2,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggle()

    suspend fun toggle() {
        val key = "weight_record_app_widget_eye_close"
        val flow = AppCoroutineHolder.preferenceStore.getBooleanFlow(key)
        // first() suspends until the store emits, then stops collecting.
        val closeEye = flow.first()
        AppCoroutineHolder.preferenceStore.putBoolean(key, !closeEye)
        widget.refreshWidget(context, false, true)
    }
}
