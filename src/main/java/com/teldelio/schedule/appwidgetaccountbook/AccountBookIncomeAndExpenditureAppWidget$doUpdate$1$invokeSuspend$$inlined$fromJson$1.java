/*
 * An empty Gson TypeToken subclass that exists only to carry
 * AccountBookIncomeAndExpenditureAppWidgetData as the generic target type for deserialization.
 */
package com.teldelio.schedule.appwidgetaccountbook;

import com.google.gson.reflect.TypeToken;
import com.teldelio.schedule.data.AccountBookIncomeAndExpenditureAppWidgetData;

public final class AccountBookIncomeAndExpenditureAppWidget$doUpdate$1$invokeSuspend$$inlined$fromJson$1 extends TypeToken<AccountBookIncomeAndExpenditureAppWidgetData> {

}
