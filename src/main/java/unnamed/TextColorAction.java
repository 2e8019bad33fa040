/*
 * Sets the text colour on a widget text builder. The flag given at construction picks either the
 * light purple theme colour or the account-book income category colour. The colour is resolved
 * through the global App instance, which must be set before this runs.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.mirato.schedule.R;
import com.teldelio.schedule.app.App;
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget;

public final class TextColorAction implements Function3 {
    public final boolean useLightPurple;

    public TextColorAction(boolean z) {
        useLightPurple = z;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        AccountBookWidgetCompanion companion = AccountBookIncomeAndExpenditureAppWidget.Companion;
        Intrinsics.checkNotNullParameter(textBuilder, "$this$addText");
        // The resource id is chosen here, but it is turned into a colour only once the App is
        // known.
        int i = this.useLightPurple ? R.color.theme_color_light_purple : R.color.accountBookIncomeCategoryColor;
        App app = AppHolder.app;
        if (app != null) {
            textBuilder.setColor(ContextCompat.getColor(app, i));
            return Unit.INSTANCE;
        }
        // With no App set, this throws instead of falling back to a default colour.
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }
}
