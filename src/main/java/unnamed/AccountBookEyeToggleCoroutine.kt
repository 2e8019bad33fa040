package unnamed

import android.content.Context
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Flips the stored flag (an absent one counts as open eyes), then redraws the widget from its
 * cached data.
 */
class AccountBookEyeToggleCoroutine(
    private val widget: AccountBookIncomeAndExpenditureAppWidget,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = "account_book_income_and_expenditure_app_widget_eye_close"
        val v = !AppCoroutineHolder.preferenceStore.getBooleanFlow(key).first()
        AppCoroutineHolder.preferenceStore.putBoolean(key, v)
        // The widget is redrawn only after the flag is written.
        widget.doUpdate(context, false, true)
    }
}
