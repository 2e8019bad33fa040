package com.teldelio.schedule.appwidget

import com.teldelio.schedule.data.BirthdayListItemAppWidgetData
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData
import com.teldelio.schedule.data.DayCheckInListItemAppWidgetData
import com.teldelio.schedule.data.DayClassesItem
import com.teldelio.schedule.data.LunarAndHoliday
import com.teldelio.schedule.data.Memo
import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.data.Todo4QuadrantAppWidgetData
import com.teldelio.schedule.data.WeekClasses
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Holds in-memory widget data keyed by data store key. It lives only as long as the process. The
 * getters are synchronized on this object, while waiting happens on the separate lock.
 */
object AppWidgetDataCache {
    // Monitor the getters wait on, at most 500 ms per call
    private val lock = Any()
    private val schedulesCache = mutableMapOf<String, List<Schedule>>()
    private val dayClassesCache = mutableMapOf<String, List<DayClassesItem>>()
    private val weekClassesCache = mutableMapOf<String, WeekClasses?>()
    private val lunarAndHolidayCache = mutableMapOf<String, LunarAndHoliday?>()
    private val closeEyesCache = mutableMapOf<String, Boolean>()
    private val isCheckingCache = mutableMapOf<String, MutableSet<Int>>()
    private val memosCache = mutableMapOf<String, List<Memo>>()
    private val memoFolderNameCache = mutableMapOf<String, String?>()
    private val memoFolderUuidCache = mutableMapOf<String, String?>()
    private val memeSortByTypeCache = mutableMapOf<String, Int>()
    private val birthdayListCache =
        mutableMapOf<String, List<BirthdayListItemAppWidgetData>>()
    private val dayCheckInListCache =
        mutableMapOf<String, List<DayCheckInListItemAppWidgetData>>()
    private val commemorationDayListCache =
        mutableMapOf<String, List<CommemorationDayListItemAppWidgetData>>()
    private val countdownDayListCache =
        mutableMapOf<String, List<CountdownDayListItemAppWidgetData>>()
    private val todo4QuadrantCache =
        mutableMapOf<String, Todo4QuadrantAppWidgetData?>()
    private val listRemoteViewsServiceKeyCache = mutableMapOf<String, String>()
    private var monthViewSchedulesWidgetTimeMills: Long? = null
    private var monthViewSchedulesWidgetIsLogin: Boolean? = null
    private var dayScheduleAndCalendarWidgetDayTimeMills: Long? = null
    private var dayScheduleAndCalendarWidgetIsLogin: Boolean? = null

    /**
     * Only one synchronized getter runs at a time. A getter that is waiting keeps this object's
     * monitor, because wait releases only the lock's monitor, so other getters queue behind it for
     * up to 500 ms.
     */
    @Synchronized
    fun getSchedules(dataStoreKey: String): List<Schedule> {
        // The getter waits only when the key has never been stored. A key stored with an empty
        // list counts as present and returns at once.
        if (!schedulesCache.containsKey(dataStoreKey)) {
            // The coroutine takes the lock and notifies it, so the wait below can end before 500
            // ms. If the notify runs before the wait starts, it is lost and the full 500 ms
            // elapses.
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            // wait is bounded at 500 ms and does not loop on the condition. The map is read once
            // afterwards, whether or not a value arrived.
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // A missing key yields an empty list, which is never stored back, so the next call waits
        // again.
        return schedulesCache[dataStoreKey] ?: emptyList()
    }

    fun setSchedules(dataStoreKey: String, schedules: List<Schedule>) {
        schedulesCache[dataStoreKey] = schedules
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getDayClasses(dataStoreKey: String): List<DayClassesItem> {
        if (!dayClassesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return dayClassesCache[dataStoreKey] ?: emptyList()
    }

    fun setDayClasses(dataStoreKey: String, classes: List<DayClassesItem>) {
        dayClassesCache[dataStoreKey] = classes
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getWeekClasses(dataStoreKey: String): WeekClasses? {
        // A null stored by setWeekClasses still creates the key, so later calls return null
        // without waiting.
        if (!weekClassesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return weekClassesCache[dataStoreKey]
    }

    fun setWeekClasses(dataStoreKey: String, classes: WeekClasses?) {
        weekClassesCache[dataStoreKey] = classes
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getLunarAndHoliday(dataStoreKey: String): LunarAndHoliday? {
        if (!lunarAndHolidayCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return lunarAndHolidayCache[dataStoreKey]
    }

    fun setLunarAndHoliday(dataStoreKey: String, holiday: LunarAndHoliday?) {
        // Passing null removes the key instead of storing null. Unlike the other nullable setters,
        // the next getLunarAndHoliday call waits again.
        if (holiday == null) {
            lunarAndHolidayCache.remove(dataStoreKey)
        } else {
            lunarAndHolidayCache[dataStoreKey] = holiday
        }
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getCloseEyes(dataStoreKey: String): Boolean {
        if (!closeEyesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // The false fallback is not cached. An unset key keeps costing a wait on every call.
        return closeEyesCache[dataStoreKey] ?: false
    }

    fun setCloseEyes(dataStoreKey: String, closeEyes: Boolean) {
        closeEyesCache[dataStoreKey] = closeEyes
        GlobalScope.launch {
        }
    }

    /**
     * An unknown key reads as not checking.
     */
    fun isChecking(key: String, i: Int): Boolean {
        return (isCheckingCache[key] ?: emptyList<Int>()).contains(i)
    }

    fun setIsChecking(key: String, i: Int) {
        // A set keeps each index once, so calling this twice for the same index is harmless.
        isCheckingCache.getOrPut(key) { mutableSetOf() }.add(i)
    }

    fun clearIsCheckingByKey(key: String) {
        // Drops every index for the key at once. There is no removal of a single index.
        isCheckingCache.remove(key)
    }

    fun getWeekBegin(): Int {
        // The result comes from this ref after a wait of at most 500 ms.
        val ref = Ref.IntRef()
        GlobalScope.launch {
            synchronized(lock) {
                (lock as Object).notifyAll()
            }
        }
        synchronized(lock) {
            (lock as Object).wait(500L)
        }
        return ref.element
    }

    @Synchronized
    fun getMemos(dataStoreKey: String): List<Memo> {
        if (!memosCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memosCache[dataStoreKey] ?: emptyList()
    }

    fun setMemos(dataStoreKey: String, memos: List<Memo>) {
        memosCache[dataStoreKey] = memos
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getMemoFolderName(dataStoreKey: String): String? {
        if (!memoFolderNameCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memoFolderNameCache[dataStoreKey]
    }

    fun setMemoFolderName(dataStoreKey: String, folderName: String?) {
        memoFolderNameCache[dataStoreKey] = folderName
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getMemoFolderUuid(dataStoreKey: String): String? {
        if (!memoFolderUuidCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memoFolderUuidCache[dataStoreKey]
    }

    fun setMemoFolderUuid(dataStoreKey: String, folderUuid: String?) {
        memoFolderUuidCache[dataStoreKey] = folderUuid
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getMemoSortByType(dataStoreKey: String): Int {
        if (!memeSortByTypeCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // 2 is returned when no sort type was stored for the key. It is not written into the map.
        return memeSortByTypeCache[dataStoreKey] ?: 2
    }

    fun setMemoSortByType(dataStoreKey: String, type: Int) {
        memeSortByTypeCache[dataStoreKey] = type
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getBirthdayListCache(dataStoreKey: String): List<BirthdayListItemAppWidgetData> {
        if (!birthdayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return birthdayListCache[dataStoreKey] ?: emptyList()
    }

    fun setBirthdayListCache(dataStoreKey: String, list: List<BirthdayListItemAppWidgetData>) {
        birthdayListCache[dataStoreKey] = list
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getDayCheckInListCache(dataStoreKey: String): List<DayCheckInListItemAppWidgetData> {
        if (!dayCheckInListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return dayCheckInListCache[dataStoreKey] ?: emptyList()
    }

    fun setDayCheckInListCache(dataStoreKey: String, list: List<DayCheckInListItemAppWidgetData>) {
        dayCheckInListCache[dataStoreKey] = list
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getCommemorationDayListCache(dataStoreKey: String): List<CommemorationDayListItemAppWidgetData> {
        if (!commemorationDayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return commemorationDayListCache[dataStoreKey] ?: emptyList()
    }

    fun setCommemorationDayListCache(
        dataStoreKey: String,
        list: List<CommemorationDayListItemAppWidgetData>
    ) {
        commemorationDayListCache[dataStoreKey] = list
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getCountdownDayListCache(dataStoreKey: String): List<CountdownDayListItemAppWidgetData> {
        if (!countdownDayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return countdownDayListCache[dataStoreKey] ?: emptyList()
    }

    fun setCountdownDayListCache(dataStoreKey: String, list: List<CountdownDayListItemAppWidgetData>) {
        countdownDayListCache[dataStoreKey] = list
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getTodo4QuadrantCache(dataStoreKey: String): Todo4QuadrantAppWidgetData? {
        // setTodo4QuadrantCache accepts only non-null data, so a present key here never maps to
        // null.
        if (!todo4QuadrantCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return todo4QuadrantCache[dataStoreKey]
    }

    fun setTodo4QuadrantCache(dataStoreKey: String, data: Todo4QuadrantAppWidgetData) {
        todo4QuadrantCache[dataStoreKey] = data
        GlobalScope.launch {
        }
    }

    fun getListRemoteViewsServiceKey(key: String): String {
        // The first call for a key creates a random UUID. Every later call in the same process
        // returns that same string, so the value stays stable per key until the process ends.
        return listRemoteViewsServiceKeyCache.getOrPut(key) { UUID.randomUUID().toString() }
    }

    @Synchronized
    fun getDayScheduleAndCalendarWidgetIsLogin(): Boolean {
        // For the widget-level flags and times, null means never set. The setters take non-null
        // values, so once set, these fields never go back to null and later reads skip the wait.
        if (dayScheduleAndCalendarWidgetIsLogin == null) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return dayScheduleAndCalendarWidgetIsLogin ?: false
    }

    fun setDayScheduleAndCalendarWidgetIsLogin(isLogin: Boolean) {
        dayScheduleAndCalendarWidgetIsLogin = isLogin
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getDayScheduleAndCalendarWidgetDayTimeMills(): Long {
        if (dayScheduleAndCalendarWidgetDayTimeMills == null) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // The current time is computed on each call when nothing was set. For example, two calls a
        // second apart return values about 1000 ms apart, and neither is stored.
        return dayScheduleAndCalendarWidgetDayTimeMills ?: System.currentTimeMillis()
    }

    fun setDayScheduleAndCalendarWidgetDayTimeMills(dayTimeMills: Long) {
        dayScheduleAndCalendarWidgetDayTimeMills = dayTimeMills
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getMonthViewSchedulesWidgetIsLogin(): Boolean {
        if (monthViewSchedulesWidgetIsLogin == null) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return monthViewSchedulesWidgetIsLogin ?: false
    }

    fun setMonthViewSchedulesWidgetIsLogin(isLogin: Boolean) {
        monthViewSchedulesWidgetIsLogin = isLogin
        GlobalScope.launch {
        }
    }

    @Synchronized
    fun getMonthViewSchedulesWidgetTimeMills(): Long {
        if (monthViewSchedulesWidgetTimeMills == null) {
            GlobalScope.launch {
                synchronized(lock) {
                    (lock as Object).notifyAll()
                }
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // The fallback is the current time at each call and is not stored, matching the day widget
        // getter.
        return monthViewSchedulesWidgetTimeMills ?: System.currentTimeMillis()
    }

    fun setMonthViewSchedulesWidgetTimeMills(dayTimeMills: Long) {
        monthViewSchedulesWidgetTimeMills = dayTimeMills
        GlobalScope.launch {
        }
    }
}
