/*
 * Supplies the small callbacks that widget code and a few plugins hand to builders, choosing one
 * by the classId given at construction. Most cases style widget text. A builder case appends a
 * message, a comma separator and a click_login string. The click_login string gets its own
 * callback, a new instance of this class set to the next id, and that instance colors the text
 * with the link color. Every color and string lookup goes through the App held in AppHolder.app,
 * so it must be set before any widget text is built. Other cases rebuild empty preferences after
 * corruption, forward plugin invocations, or list five JSON element kinds for a serial descriptor.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.teldelio.schedule.app.App;
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget;
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2.BaseTodayClassSchedule2x2;
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x2.BaseTodayClassSchedule4x2;
import com.teldelio.schedule.appwidgetclassschedule.todayclassschedule4x4.BaseTodayClassSchedule4x4;
import com.teldelio.schedule.appwidgetclassschedule.weekclassschedule4x4.BaseWeekClassSchedule4x4;
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2;

import io.flutter.plugins.webviewflutter.DownloadListenerProxyApi;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

// Several small lambda bodies merged into one class; classId selects which one runs.
public final class WidgetTextLambda implements UnaryFunction {
    /**
     * Fixed at construction and read only by invoke. Values 0 to 28 pick an explicit case, and
     * every other value, negative ones included, falls into the serial-descriptor default.
     */
    public final int classId;

    /**
     * Holds no other state, so two instances with the same id behave identically. Builder cases
     * create a fresh instance with the partner id rather than reusing this one; for example id 7
     * creates id 8.
     */
    public WidgetTextLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Each case casts obj to the type it expects as its first step, so passing the wrong kind of
     * object raises ClassCastException. Cases 4, 27 and 28 return a value of their own. The
     * default returns UnitValue.INSTANCE directly, and every case that breaks out of the switch
     * returns the same instance through unit.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only cases 0 and 1 use this; the link-color cases pass the resolved color straight to
        // setColor.
        int color;
        // Captured before the switch so every styling case can simply break and share one return.
        UnitValue unit = UnitValue.INSTANCE;
        // Ids come in builder and styler pairs: 2 with 3, then 5 with 6, and so on up to 25 with
        // 26. The builder case appends text and attaches a new instance with its partner id as the
        // style for the clickable segment.
        switch (this.classId) {
            case 0:
                // Colors the receiver with secondary_text and returns unit; case 1 performs
                // exactly the same steps.
                TextBuilder textBuilder = (TextBuilder) obj;
                AccountBookWidgetCompanion companion = AccountBookIncomeAndExpenditureAppWidget.Companion;
                // The label names the extension receiver this body was written for, addText.
                NullChecks.checkParameterNotNull(textBuilder, "$this$addText");
                int color2 = com.mirato.schedule.R.color.secondary_text;
                // AppHolder.app is the only context these cases use; a null value means no App has
                // been stored yet, and the else branch handles that.
                App app = AppHolder.app;
                if (app != null) {
                    // ContextCompat.getColor resolves the color resource id into a packed ARGB int
                    // through the app context.
                    color = ContextCompat.getColor(app, color2);
                    textBuilder.setColor(color);
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    // If throwUninitializedProperty ever returned, throw null would raise
                    // NullPointerException, so this branch never completes normally and never
                    // reaches setColor.
                    throw null;
                }
            case 1:
                // Same as case 0: sets the secondary_text color on the receiver and returns unit.
                TextBuilder textBuilder2 = (TextBuilder) obj;
                AccountBookWidgetCompanion companion2 = AccountBookIncomeAndExpenditureAppWidget.Companion;
                NullChecks.checkParameterNotNull(textBuilder2, "$this$addText");
                int color3 = com.mirato.schedule.R.color.secondary_text;
                App app2 = AppHolder.app;
                if (app2 != null) {
                    color = ContextCompat.getColor(app2, color3);
                    textBuilder2.setColor(color);
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 2:
                // Builds a message in three pieces: the not_login text, a plain comma separator
                // and the click_login text.
                SpannableBuilder spannableBuilder = (SpannableBuilder) obj;
                int i2 = com.mirato.schedule.R.string.not_login;
                App app3 = AppHolder.app;
                if (app3 != null) {
                    // Hands the app, the not_login resource id and the builder to
                    // CrashReporter.appendString with a trailing null. The getString(...) label
                    // matches the check applied to click_login below.
                    CrashReporter.appendString(app3, i2, "getString(...)", spannableBuilder, null);
                    // A null first argument adds the separator with no styling callback, so only
                    // the segment that follows gets one.
                    spannableBuilder.addText(null, ", ");
                    int i3 = com.mirato.schedule.R.string.click_login;
                    // AppHolder.app is read again rather than reusing app3, and this read has its
                    // own null branch.
                    App app4 = AppHolder.app;
                    if (app4 != null) {
                        String string = app4.getString(i3);
                        // The looked-up string is checked under the label getString(...) before it
                        // is appended.
                        NullChecks.checkExpressionNotNull(string, "getString(...)");
                        // The new instance with id 3 is the style callback for click_login, so
                        // only that segment receives the link color. The finished text is the
                        // message, a comma and space, then the colored prompt.
                        spannableBuilder.addText(new WidgetTextLambda(3), string);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 3:
                // Styler for case 2: sets the link color on the click_login segment and returns
                // unit, with no parameter check before use.
                TextBuilder textBuilder3 = (TextBuilder) obj;
                int i4 = com.mirato.schedule.R.color.link;
                App app5 = AppHolder.app;
                if (app5 != null) {
                    textBuilder3.setColor(ContextCompat.getColor(app5, i4));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            // Corruption handler for a preferences store. The exception is only passed to the null
            // check, and the answer is always a new empty preferences object from
            // PreferencesFactory.createEmpty.
            case 4:
                NullChecks.checkParameterNotNull((CorruptionException) obj, "it");
                return PreferencesFactory.createEmpty();
            case 5:
                // Same three-piece message as case 2, but it starts with not_login_no_data; the
                // click_login segment is styled by a new instance with id 6.
                SpannableBuilder spannableBuilder2 = (SpannableBuilder) obj;
                MemoWidgetCompanion memoCompanion = BaseMemoAppWidget2x2.Companion;
                NullChecks.checkParameterNotNull(spannableBuilder2, "$this$generateSpannableStringBuilder");
                int i5 = com.mirato.schedule.R.string.not_login_no_data;
                App app6 = AppHolder.app;
                if (app6 != null) {
                    CrashReporter.appendString(app6, i5, "getString(...)", spannableBuilder2, null);
                    spannableBuilder2.addText(null, ", ");
                    int i6 = com.mirato.schedule.R.string.click_login;
                    App app7 = AppHolder.app;
                    if (app7 != null) {
                        String string2 = app7.getString(i6);
                        NullChecks.checkExpressionNotNull(string2, "getString(...)");
                        // Id 6 is the partner styler, which applies the link color to this segment
                        // only.
                        spannableBuilder2.addText(new WidgetTextLambda(6), string2);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 6:
                // Styler for case 5: link color on the click_login segment, then unit.
                TextBuilder textBuilder4 = (TextBuilder) obj;
                MemoWidgetCompanion memoCompanion2 = BaseMemoAppWidget2x2.Companion;
                NullChecks.checkParameterNotNull(textBuilder4, "$this$addText");
                int i7 = com.mirato.schedule.R.color.link;
                App app8 = AppHolder.app;
                if (app8 != null) {
                    textBuilder4.setColor(ContextCompat.getColor(app8, i7));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 7:
                // Worked example: new WidgetTextLambda(7).invoke(builder) appends
                // not_login_no_data, then a comma and space, then click_login styled by id 8. It
                // returns UnitValue.INSTANCE.
                SpannableBuilder spannableBuilder3 = (SpannableBuilder) obj;
                int i8 = BaseTodayClassSchedule2x2.defaultValue;
                NullChecks.checkParameterNotNull(spannableBuilder3, "$this$generateSpannableStringBuilder");
                int i9 = com.mirato.schedule.R.string.not_login_no_data;
                App app9 = AppHolder.app;
                if (app9 != null) {
                    CrashReporter.appendString(app9, i9, "getString(...)", spannableBuilder3, null);
                    spannableBuilder3.addText(null, ", ");
                    int i10 = com.mirato.schedule.R.string.click_login;
                    App app10 = AppHolder.app;
                    if (app10 != null) {
                        String string3 = app10.getString(i10);
                        NullChecks.checkExpressionNotNull(string3, "getString(...)");
                        // The partner id is always this case's id plus one, so renumbering a case
                        // means changing the id created here too.
                        spannableBuilder3.addText(new WidgetTextLambda(8), string3);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 8:
                // Styler for case 7: resolves the link color through AppHolder.app and sets it on
                // the segment.
                TextBuilder textBuilder5 = (TextBuilder) obj;
                int i44 = BaseTodayClassSchedule2x2.defaultValue;
                NullChecks.checkParameterNotNull(textBuilder5, "$this$addText");
                int i11 = com.mirato.schedule.R.color.link;
                App app11 = AppHolder.app;
                if (app11 != null) {
                    textBuilder5.setColor(ContextCompat.getColor(app11, i11));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 9:
                // Builder for the pair 9 and 10, identical in steps to case 7 except for the
                // partner id.
                SpannableBuilder spannableBuilder4 = (SpannableBuilder) obj;
                int i12 = BaseTodayClassSchedule4x2.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(spannableBuilder4, "$this$generateSpannableStringBuilder");
                int i13 = com.mirato.schedule.R.string.not_login_no_data;
                App app12 = AppHolder.app;
                if (app12 != null) {
                    CrashReporter.appendString(app12, i13, "getString(...)", spannableBuilder4, null);
                    spannableBuilder4.addText(null, ", ");
                    int i14 = com.mirato.schedule.R.string.click_login;
                    App app13 = AppHolder.app;
                    if (app13 != null) {
                        String string4 = app13.getString(i14);
                        NullChecks.checkExpressionNotNull(string4, "getString(...)");
                        // Id 10 styles the clickable prompt for this message.
                        spannableBuilder4.addText(new WidgetTextLambda(10), string4);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 10:
                // Styler for case 9.
                TextBuilder textBuilder6 = (TextBuilder) obj;
                int i45 = BaseTodayClassSchedule4x2.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(textBuilder6, "$this$addText");
                int i15 = com.mirato.schedule.R.color.link;
                App app14 = AppHolder.app;
                if (app14 != null) {
                    textBuilder6.setColor(ContextCompat.getColor(app14, i15));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 11:
                // Builder for the pair 11 and 12, following the same not_login_no_data, separator,
                // click_login order.
                SpannableBuilder spannableBuilder5 = (SpannableBuilder) obj;
                int i16 = BaseTodayClassSchedule4x4.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(spannableBuilder5, "$this$generateSpannableStringBuilder");
                int i17 = com.mirato.schedule.R.string.not_login_no_data;
                App app15 = AppHolder.app;
                if (app15 != null) {
                    CrashReporter.appendString(app15, i17, "getString(...)", spannableBuilder5, null);
                    spannableBuilder5.addText(null, ", ");
                    int i18 = com.mirato.schedule.R.string.click_login;
                    App app16 = AppHolder.app;
                    if (app16 != null) {
                        String string5 = app16.getString(i18);
                        NullChecks.checkExpressionNotNull(string5, "getString(...)");
                        // Id 12 styles the clickable prompt.
                        spannableBuilder5.addText(new WidgetTextLambda(12), string5);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 12:
                // Styler for case 11.
                TextBuilder textBuilder7 = (TextBuilder) obj;
                int i46 = BaseTodayClassSchedule4x4.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(textBuilder7, "$this$addText");
                int i19 = com.mirato.schedule.R.color.link;
                App app17 = AppHolder.app;
                if (app17 != null) {
                    textBuilder7.setColor(ContextCompat.getColor(app17, i19));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 13:
                // Builder for the pair 13 and 14.
                SpannableBuilder spannableBuilder6 = (SpannableBuilder) obj;
                int i20 = BaseWeekClassSchedule4x4.INITIAL_VALUE;
                NullChecks.checkParameterNotNull(spannableBuilder6, "$this$generateSpannableStringBuilder");
                int i21 = com.mirato.schedule.R.string.not_login_no_data;
                App app18 = AppHolder.app;
                if (app18 != null) {
                    CrashReporter.appendString(app18, i21, "getString(...)", spannableBuilder6, null);
                    spannableBuilder6.addText(null, ", ");
                    int i22 = com.mirato.schedule.R.string.click_login;
                    App app19 = AppHolder.app;
                    if (app19 != null) {
                        String string6 = app19.getString(i22);
                        NullChecks.checkExpressionNotNull(string6, "getString(...)");
                        // Id 14 styles the clickable prompt.
                        spannableBuilder6.addText(new WidgetTextLambda(14), string6);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 14:
                // Styler for case 13.
                TextBuilder textBuilder8 = (TextBuilder) obj;
                int i47 = BaseWeekClassSchedule4x4.INITIAL_VALUE;
                NullChecks.checkParameterNotNull(textBuilder8, "$this$addText");
                int i23 = com.mirato.schedule.R.color.link;
                App app20 = AppHolder.app;
                if (app20 != null) {
                    textBuilder8.setColor(ContextCompat.getColor(app20, i23));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 15:
                // Cases 15 through 26 repeat the builder and styler pattern without a parameter
                // check. Each builder differs only in the partner id it creates, 16 here.
                SpannableBuilder spannableBuilder7 = (SpannableBuilder) obj;
                int i24 = com.mirato.schedule.R.string.not_login_no_data;
                App app21 = AppHolder.app;
                if (app21 != null) {
                    CrashReporter.appendString(app21, i24, "getString(...)", spannableBuilder7, null);
                    spannableBuilder7.addText(null, ", ");
                    int i25 = com.mirato.schedule.R.string.click_login;
                    App app22 = AppHolder.app;
                    if (app22 != null) {
                        String string7 = app22.getString(i25);
                        NullChecks.checkExpressionNotNull(string7, "getString(...)");
                        // Id 16 styles the clickable prompt.
                        spannableBuilder7.addText(new WidgetTextLambda(16), string7);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 16:
                // Styler for case 15.
                TextBuilder textBuilder9 = (TextBuilder) obj;
                int i26 = com.mirato.schedule.R.color.link;
                App app23 = AppHolder.app;
                if (app23 != null) {
                    textBuilder9.setColor(ContextCompat.getColor(app23, i26));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 17:
                // Builder for the pair 17 and 18.
                SpannableBuilder spannableBuilder8 = (SpannableBuilder) obj;
                int i27 = com.mirato.schedule.R.string.not_login_no_data;
                App app24 = AppHolder.app;
                if (app24 != null) {
                    CrashReporter.appendString(app24, i27, "getString(...)", spannableBuilder8, null);
                    spannableBuilder8.addText(null, ", ");
                    int i28 = com.mirato.schedule.R.string.click_login;
                    App app25 = AppHolder.app;
                    if (app25 != null) {
                        String string8 = app25.getString(i28);
                        NullChecks.checkExpressionNotNull(string8, "getString(...)");
                        // Id 18 styles the clickable prompt.
                        spannableBuilder8.addText(new WidgetTextLambda(18), string8);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 18:
                // Styler for case 17.
                TextBuilder textBuilder10 = (TextBuilder) obj;
                int i29 = com.mirato.schedule.R.color.link;
                App app26 = AppHolder.app;
                if (app26 != null) {
                    textBuilder10.setColor(ContextCompat.getColor(app26, i29));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 19:
                // Builder for the pair 19 and 20.
                SpannableBuilder spannableBuilder9 = (SpannableBuilder) obj;
                int i30 = com.mirato.schedule.R.string.not_login_no_data;
                App app27 = AppHolder.app;
                if (app27 != null) {
                    CrashReporter.appendString(app27, i30, "getString(...)", spannableBuilder9, null);
                    spannableBuilder9.addText(null, ", ");
                    int i31 = com.mirato.schedule.R.string.click_login;
                    App app28 = AppHolder.app;
                    if (app28 != null) {
                        String string9 = app28.getString(i31);
                        NullChecks.checkExpressionNotNull(string9, "getString(...)");
                        // Id 20 styles the clickable prompt.
                        spannableBuilder9.addText(new WidgetTextLambda(20), string9);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 20:
                // Styler for case 19.
                TextBuilder textBuilder11 = (TextBuilder) obj;
                int i32 = com.mirato.schedule.R.color.link;
                App app29 = AppHolder.app;
                if (app29 != null) {
                    textBuilder11.setColor(ContextCompat.getColor(app29, i32));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 21:
                // Builder for the pair 21 and 22.
                SpannableBuilder spannableBuilder10 = (SpannableBuilder) obj;
                int i33 = com.mirato.schedule.R.string.not_login_no_data;
                App app30 = AppHolder.app;
                if (app30 != null) {
                    CrashReporter.appendString(app30, i33, "getString(...)", spannableBuilder10, null);
                    spannableBuilder10.addText(null, ", ");
                    int i34 = com.mirato.schedule.R.string.click_login;
                    App app31 = AppHolder.app;
                    if (app31 != null) {
                        String string10 = app31.getString(i34);
                        NullChecks.checkExpressionNotNull(string10, "getString(...)");
                        // Id 22 styles the clickable prompt.
                        spannableBuilder10.addText(new WidgetTextLambda(22), string10);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 22:
                // Styler for case 21.
                TextBuilder textBuilder12 = (TextBuilder) obj;
                int i35 = com.mirato.schedule.R.color.link;
                App app32 = AppHolder.app;
                if (app32 != null) {
                    textBuilder12.setColor(ContextCompat.getColor(app32, i35));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 23:
                // Builder for the pair 23 and 24.
                SpannableBuilder spannableBuilder11 = (SpannableBuilder) obj;
                int i36 = com.mirato.schedule.R.string.not_login_no_data;
                App app33 = AppHolder.app;
                if (app33 != null) {
                    CrashReporter.appendString(app33, i36, "getString(...)", spannableBuilder11, null);
                    spannableBuilder11.addText(null, ", ");
                    int i37 = com.mirato.schedule.R.string.click_login;
                    App app34 = AppHolder.app;
                    if (app34 != null) {
                        String string11 = app34.getString(i37);
                        NullChecks.checkExpressionNotNull(string11, "getString(...)");
                        // Id 24 styles the clickable prompt.
                        spannableBuilder11.addText(new WidgetTextLambda(24), string11);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 24:
                // Styler for case 23.
                TextBuilder textBuilder13 = (TextBuilder) obj;
                int i38 = com.mirato.schedule.R.color.link;
                App app35 = AppHolder.app;
                if (app35 != null) {
                    textBuilder13.setColor(ContextCompat.getColor(app35, i38));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 25:
                // Builder for the pair 25 and 26, the last text pair before the plugin cases.
                SpannableBuilder spannableBuilder12 = (SpannableBuilder) obj;
                int i39 = com.mirato.schedule.R.string.not_login_no_data;
                App app36 = AppHolder.app;
                if (app36 != null) {
                    CrashReporter.appendString(app36, i39, "getString(...)", spannableBuilder12, null);
                    spannableBuilder12.addText(null, ", ");
                    int i40 = com.mirato.schedule.R.string.click_login;
                    App app37 = AppHolder.app;
                    if (app37 != null) {
                        String string12 = app37.getString(i40);
                        NullChecks.checkExpressionNotNull(string12, "getString(...)");
                        // Id 26 styles the clickable prompt.
                        spannableBuilder12.addText(new WidgetTextLambda(26), string12);
                        break;
                    } else {
                        NullChecks.throwUninitializedProperty("app");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 26:
                // Styler for case 25: link color on the segment, then unit through the shared
                // exit.
                TextBuilder textBuilder14 = (TextBuilder) obj;
                int i41 = com.mirato.schedule.R.color.link;
                App app38 = AppHolder.app;
                if (app38 != null) {
                    textBuilder14.setColor(ContextCompat.getColor(app38, i41));
                    break;
                } else {
                    NullChecks.throwUninitializedProperty("app");
                    throw null;
                }
            case 27:
                // Forwards the invocation to DownloadListenerProxyApi.DownloadListenerImpl.a and
                // returns its result unchanged, with no null check here.
                Invocation invocation = (Invocation) obj;
                return DownloadListenerProxyApi.DownloadListenerImpl.a(invocation);
            case 28:
                // Forwards the invocation to JavaScriptChannel.b in the same way and returns its
                // result.
                Invocation invocation2 = (Invocation) obj;
                return JavaScriptChannel.b(invocation2);
            default:
                // Reached for id 29 and for every id not listed above, for example -1 or 100. obj
                // must then be a SerialDescriptorBuilder, or the cast fails.
                SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) obj;
                NullChecks.checkParameterNotNull(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Elements are added in the order listed, JsonPrimitive first and JsonArray last,
                // with ServiceProvider arguments 2 through 6 following that same order.
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonPrimitive", new ElementInitializer(new ServiceProvider(2)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonNull", new ElementInitializer(new ServiceProvider(3)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonLiteral", new ElementInitializer(new ServiceProvider(4)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonObject", new ElementInitializer(new ServiceProvider(5)));
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "JsonArray", new ElementInitializer(new ServiceProvider(6)));
                // Returns directly instead of breaking, with the same UnitValue.INSTANCE that the
                // break paths return.
                return UnitValue.INSTANCE;
        }
        // Common exit for the styling cases 0 to 3 and 5 to 26, which all break here after
        // changing the builder they were given.
        return unit;
    }
}
