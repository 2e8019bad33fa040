/*
 * Concrete 2x2 memo widget that fills the base class's hooks: a title and empty-list text read
 * from string resources, the service class that feeds its list, click updating switched on, and
 * its list view id.
 */
package com.teldelio.schedule.appwidgetmemo

import com.teldelio.schedule.R
import unnamed.AppHolder

class MemoAppWidget2x2 : BaseMemoAppWidget2x2<MemoListRemoteViewsService2x2>() {
    override fun getTitle(): String = AppHolder.app.getString(R.string.important_memo)
    override fun getEmptyText(): String = AppHolder.app.getString(R.string.no_memo_item_or_open_config)
    override fun getServiceClass(): Class<MemoListRemoteViewsService2x2> = MemoListRemoteViewsService2x2::class.java
    override fun isUpdateOnClick(): Boolean = true
    override fun getListViewResId(): Int = R.id.list_memo_2x2
}
