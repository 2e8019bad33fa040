/*
 * Extends the 2x2 memo base and changes only the layout, to the 4x2 one.
 */
package com.teldelio.schedule.appwidgetmemo

import com.teldelio.schedule.R

abstract class BaseMemoAppWidget4x2<T> : BaseMemoAppWidget2x2<T>() {
    override val layoutId: Int = R.layout.memo_app_widget_4x2
}
