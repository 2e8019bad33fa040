package com.teldelio.schedule.appwidgetmemo;

import android.content.Context;

import com.mirato.schedule.R;

import unnamed.AppHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 备忘录 2x2 尺寸桌面小部件的 Provider 实现。
 * <p>
 * 继承自 {@link BaseMemoAppWidget2x2}，通过 {@link #getListService()} 提供
 * {@link MemoListRemoteViewsService2x2} 作为小部件列表数据源。
 *
 * @see MemoListRemoteViewsService2x2
 * @see BaseMemoAppWidget2x2
 */
public final class MemoAppWidget2x2 extends BaseMemoAppWidget2x2<MemoListRemoteViewsService2x2> {

    /**
     * Reads the string through the application context held in AppHolder. If that context is not
     * set yet, no title is returned and the method ends by throwing.
     */
    @Override
    public final String getTitle() {
        int i = R.string.memo_appwidget_title;
        Context context = AppHolder.app;
        if (context != null) {
            return context.getString(i);
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public final Class getListService() {
        return MemoListRemoteViewsService2x2.class;
    }

    /**
     * Follows the same rule as getTitle: it throws instead of returning when AppHolder.app
     * is null.
     */
    @Override
    public final String getEmptyHint() {
        int i = R.string.memo_no_data_hint;
        Context context = AppHolder.app;
        if (context != null) {
            return context.getString(i);
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public final int getDrawableId() {
        return R.drawable.memos_appwidget_2x2_preview_image;
    }
}
