/*
 * Concrete 4x2 memo widget with the same title, empty text and click setting as the 2x2 one. It
 * differs only in its service class and its list id, list_memo_4x2.
 */
package com.teldelio.schedule.appwidgetmemo

import com.teldelio.schedule.R
import unnamed.AppHolder

class MemoAppWidget4x2 : BaseMemoAppWidget4x2<MemoListRemoteViewsService4x2>() {
    override fun getTitle(): String = AppHolder.app.getString(R.string.important_memo)
    override fun getEmptyText(): String = AppHolder.app.getString(R.string.no_memo_item_or_open_config)
    override fun getServiceClass(): Class<MemoListRemoteViewsService4x2> = MemoListRemoteViewsService4x2::class.java
    override fun isUpdateOnClick(): Boolean = true
    override fun getListViewResId(): Int = R.id.list_memo_4x2
}
