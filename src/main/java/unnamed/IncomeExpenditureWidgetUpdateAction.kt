/*
 * Waits 100 ms, clears the pending account-book widget refresh job, then broadcasts the widget
 * update action.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

class IncomeExpenditureWidgetUpdateAction {

    suspend operator fun invoke() {
        delay(100)
        Jobs.appWidgetAccountBookRefreshJob = null
        AppHolder.app.sendBroadcast(Intent("account_book_income_and_expenditure_app_widget_action_update").apply {
            // Setting the package limits delivery to receivers inside this app.
            setPackage(AppHolder.app.packageName)
        })
    }

}
