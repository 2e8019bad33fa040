/*
 * Supplies the RemoteViewsFactory for the 2x2 memo list, building a MemoWidgetFactory for the
 * widget id carried by the intent.
 */
package com.teldelio.schedule.appwidgetmemo;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MemoWidgetFactory;

/** 2x2 备忘录小部件的 {@link android.widget.RemoteViewsService}，为 ListView 提供数据适配器。 */
public final class MemoListRemoteViewsService2x2 extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // An intent without an appWidgetId extra yields -1, which is passed to the factory
        // unchanged.
        int appWidgetId = intent.getIntExtra("appWidgetId", -1);
        return new MemoWidgetFactory(this, appWidgetId);
    }
}
