/*
 * Memo 4x2 base: inherits all 2x2 behavior and overrides only the layout, with a final method.
 */
package com.teldelio.schedule.appwidgetmemo;

import com.mirato.schedule.R;

/** 备忘录桌面小部件的 4x2 尺寸基类，复用 2x2 逻辑但使用不同布局。 */
public abstract class BaseMemoAppWidget4x2<T> extends BaseMemoAppWidget2x2<T> {

    @Override
    public final int getLayoutId() {
        return R.layout.appwidget_memo_list_4x2;
    }
}
