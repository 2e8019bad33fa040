package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first

/**
 * Reads the flag before writing it, so the key must already hold a Boolean; a missing or
 * other-typed value makes the cast throw.
 */
class AccountBookEyeToggleCoroutine(
    private val widget: AccountBookIncomeAndExpenditureAppWidget,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val key = "account_book_income_and_expenditure_app_widget_eye_close"
        val v = !(DataStoreHolder.getFlow(key).first() as Boolean)
        // The stored value is written under the preference key type matching its class
        val type: KClass<*> = Boolean::class
        // With type fixed to Boolean, only the Boolean branch runs, storing the flipped flag.
        when (type) {
            String::class -> DataStoreHolder.setValue(stringPreferencesKey(key), null)
            Boolean::class -> DataStoreHolder.setValue(booleanPreferencesKey(key), v)
            Double::class -> DataStoreHolder.setValue(doublePreferencesKey(key), null)
            Float::class -> DataStoreHolder.setValue(floatPreferencesKey(key), null)
            Int::class -> DataStoreHolder.setValue(intPreferencesKey(key), null)
            Long::class -> DataStoreHolder.setValue(longPreferencesKey(key), null)
            Set::class -> DataStoreHolder.setValue(stringSetPreferencesKey(key), v as? Set<String>)
            else -> throw Exception("Type of value not support.")
        }
        // The widget is redrawn only after setValue returns.
        widget.doUpdate(context, false, true)
    }
}
