/*
 * Drives the income-and-expenditure widget from broadcasts. System update requests and three
 * custom action strings each end in a coroutine launched on DispatcherProvider's scope. Plain and
 * click-triggered refreshes both go through doUpdate and differ only in the by-click flag, while
 * the eye-icon action starts a separate toggle coroutine. buildSummaryText packs its string and
 * flag arguments into an AccountBookSummaryArgs and lets ErrorTextProvider build the styled text.
 */
package com.teldelio.schedule.appwidgetaccountbook;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;

import unnamed.AccountBookEyeToggleCoroutine;
import unnamed.AccountBookSummaryArgs;
import unnamed.AccountBookUpdateCoroutine;
import unnamed.AccountBookWidgetCompanion;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import unnamed.ErrorTextProvider;

public final class AccountBookIncomeAndExpenditureAppWidget extends AppWidgetProvider {
    public static final AccountBookWidgetCompanion Companion = new AccountBookWidgetCompanion();

    public final void doUpdate(final Context context, boolean isByClick, boolean isForced) {
        // The coroutine receives isForced before isByClick, which is the reverse of this method's
        // parameter order, so keep the two in step when editing either signature.
        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new AccountBookUpdateCoroutine(this, context, isForced, isByClick, null), 3);
    }

    public static final SpannableStringBuilder buildSummaryText(final AccountBookIncomeAndExpenditureAppWidget widget, boolean flag, String text, String leadingText, String trailingText, String valueText, boolean highlighted, String extraText) {
        return ErrorTextProvider.build(new AccountBookSummaryArgs(leadingText, trailingText, flag, text, valueText, extraText, highlighted));
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // The base call runs first so that standard widget broadcasts such as updates still reach
        // onUpdate before the custom actions are matched.
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (action != null) {
            // The hashCode picks a candidate action and equals confirms it, so a hash match with a
            // different string, or any unknown action, just returns.
            switch (action.hashCode()) {
                case 1375166160:
                    if (action.equals("account_book_income_and_expenditure_app_widget_action_update_by_click")) {
                        doUpdate(context, true, false);
                        return;
                    }
                    return;
                case -1243403505:
                    if (action.equals("account_book_income_and_expenditure_app_widget_action_update")) {
                        doUpdate(context, false, false);
                        return;
                    }
                    return;
                case 427856747:
                    if (action.equals("account_book_income_and_expenditure_app_widget_action_icon_eyes_click")) {
                        // Eye-icon clicks start a toggle coroutine instead of a data refresh.
                        CoroutineLauncher.launch(DispatcherProvider.scope(), null, new AccountBookEyeToggleCoroutine(this, context, null), 3);
                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // System update requests trigger a single refresh through doUpdate that is neither forced
        // nor marked as a click.
        doUpdate(context, false, false);
    }
}
