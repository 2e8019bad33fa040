/*
 * Keeps in-memory copies of app widget settings and lists, mostly keyed by a data store key, and
 * gives widget code blocking getters over them. A getter that finds no entry launches a load on
 * GlobalScope, then waits on the shared lock for up to 500 ms. The loaders in this object write
 * the map first and then call notifyAll on that lock, and the getter returns whatever the map
 * holds afterward, or a fixed default. Setters write memory at once and pass the value to the
 * package-level function of the same name inside a coroutine, so the caller never waits for that
 * call. Two private maps hold per-key sets of ints and per-key random UUID strings instead of
 * loaded data.
 */
package com.teldelio.schedule.appwidget

import com.google.gson.reflect.TypeToken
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
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppCoroutineHolder
import unnamed.GsonHolder
import unnamed.Logger2

object AppWidgetDataCache {
    /**
     * ConcurrentHashMap is used for the maps that the loaders in this object write from coroutine
     * threads. A getter tests containsKey, so even an empty list stored by a loader stops later
     * loads for that key.
     */
    internal val dayClassesCache = ConcurrentHashMap<String, List<DayClassesItem>>()
    /**
     * An absent key makes getCloseEyes load, and false is its fallback when nothing arrives in
     * time.
     */
    internal val closeEyesCache = ConcurrentHashMap<String, Boolean>()
    internal val birthdayListCache = ConcurrentHashMap<String, List<BirthdayListItemAppWidgetData>>()
    internal val commemorationDayListCache = ConcurrentHashMap<String, List<CommemorationDayListItemAppWidgetData>>()
    internal val countdownDayListCache = ConcurrentHashMap<String, List<CountdownDayListItemAppWidgetData>>()
    internal val dayCheckInListCache = ConcurrentHashMap<String, List<DayCheckInListItemAppWidgetData>>()

    // 等待 key 可用的条件
    internal val lock = Object()

    /**
     * containsKey decides whether getSchedules loads, so once any list is stored, including an
     * empty one, reads come straight from memory.
     */
    internal val schedulesCache = mutableMapOf<String, List<Schedule>>()
    /**
     * A null value still counts as present: after setWeekClasses(key, null), getWeekClasses(key)
     * returns null without launching a load.
     */
    internal val weekClassesCache = mutableMapOf<String, WeekClasses?>()
    /**
     * Unlike the week map, a null passed to setLunarAndHoliday removes the key, so the next
     * getLunarAndHoliday loads again.
     */
    internal val lunarAndHolidayCache = mutableMapOf<String, LunarAndHoliday?>()
    /**
     * Per key, the set of ints added by setIsChecking. Only isChecking, setIsChecking and
     * clearIsCheckingByKey touch it.
     */
    private val isCheckingCache = mutableMapOf<String, MutableSet<Int>>()
    internal val memosCache = mutableMapOf<String, List<Memo>>()
    /**
     * This map and the next one also keep null values as present entries, so a null folder name or
     * uuid set here is returned without a load.
     */
    internal val memoFolderNameCache = mutableMapOf<String, String?>()
    internal val memoFolderUuidCache = mutableMapOf<String, String?>()
    /**
     * getMemoSortByType reads this map and returns 2 when the key is still absent after its wait.
     */
    internal val memeSortByTypeCache = mutableMapOf<String, Int>()
    /**
     * getTodo4QuadrantCache returns null both when the key is missing after the wait and when a
     * null is stored.
     */
    internal val todo4QuadrantCache =
        mutableMapOf<String, Todo4QuadrantAppWidgetData?>()
    /**
     * Per key, a random UUID string created on first request and reused after that.
     */
    private val listRemoteViewsServiceKeyCache = mutableMapOf<String, String>()
    /**
     * These four values use null, not a map key, to mean "not loaded": their getters load while
     * the value is null, and their setters make it non-null.
     */
    internal var monthViewSchedulesWidgetTimeMills: Long? = null
    internal var monthViewSchedulesWidgetIsLogin: Boolean? = null
    internal var dayScheduleAndCalendarWidgetDayTimeMills: Long? = null
    internal var dayScheduleAndCalendarWidgetIsLogin: Boolean? = null

    @Synchronized
    fun getSchedules(dataStoreKey: String): List<Schedule> {
        // lock.wait releases only lock, not this object's monitor, so other @Synchronized getters
        // stay blocked until this one returns, which can take about 500 ms.
        if (!schedulesCache.containsKey(dataStoreKey)) {
            // The loader stores the value and notifies the lock, so the wait below can end before
            // 500 ms. If the notify runs before the wait starts, it is lost and the full 500 ms
            // elapses.
            GlobalScope.launch {
                loadSchedules(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // If the load hasn't stored anything yet, this returns an empty list and leaves the key
        // absent, so a later call loads again.
        return schedulesCache[dataStoreKey] ?: emptyList()
    }

    /**
     * Memory is updated before the coroutine starts, so a getSchedules right after this returns
     * the new list without loading.
     */
    fun setSchedules(dataStoreKey: String, schedules: List<Schedule>) {
        schedulesCache[dataStoreKey] = schedules
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setSchedules(dataStoreKey, schedules)
        }
    }

    /**
     * Same flow as getSchedules. Its loader is loadDayClasses below, which stores and then
     * notifies, so the wait usually ends as soon as parsing is done.
     */
    @Synchronized
    fun getDayClasses(dataStoreKey: String): List<DayClassesItem> {
        if (!dayClassesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadDayClasses(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // An empty list covers both a load that missed the 500 ms window and stored data that was
        // missing or unparseable.
        return dayClassesCache[dataStoreKey] ?: emptyList()
    }

    fun setDayClasses(dataStoreKey: String, classes: List<DayClassesItem>) {
        dayClassesCache[dataStoreKey] = classes
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setDayClasses(dataStoreKey, classes)
        }
    }

    /**
     * A null result can mean a stored null or a load that didn't finish in time. Only containsKey
     * tells these apart, and it is checked before the wait.
     */
    @Synchronized
    fun getWeekClasses(dataStoreKey: String): WeekClasses? {
        if (!weekClassesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadWeekClasses(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return weekClassesCache[dataStoreKey]
    }

    /**
     * A null is cached, but the package-level call is skipped because of the let on classes.
     */
    fun setWeekClasses(dataStoreKey: String, classes: WeekClasses?) {
        weekClassesCache[dataStoreKey] = classes
        GlobalScope.launch {
            classes?.let { com.teldelio.schedule.appwidget.setWeekClasses(dataStoreKey, it) }
        }
    }

    /**
     * The launched call is the package-level getLunarAndHoliday, not a loader in this object. The
     * wait ends before 500 ms only if some thread calls notifyAll on lock.
     */
    @Synchronized
    fun getLunarAndHoliday(dataStoreKey: String): LunarAndHoliday? {
        if (!lunarAndHolidayCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getLunarAndHoliday(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return lunarAndHolidayCache[dataStoreKey]
    }

    /**
     * Example: setLunarAndHoliday("k", null) removes "k", and the launched block does nothing. A
     * later getLunarAndHoliday("k") then loads and waits again.
     */
    fun setLunarAndHoliday(dataStoreKey: String, holiday: LunarAndHoliday?) {
        if (holiday == null) {
            lunarAndHolidayCache.remove(dataStoreKey)
        } else {
            lunarAndHolidayCache[dataStoreKey] = holiday
        }
        GlobalScope.launch {
            holiday?.let { com.teldelio.schedule.appwidget.setLunarAndHoliday(dataStoreKey, it) }
        }
    }

    /**
     * Uses the store-then-notify loader loadCloseEyes, so a stored flag usually ends the wait
     * early.
     */
    @Synchronized
    fun getCloseEyes(dataStoreKey: String): Boolean {
        if (!closeEyesCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadCloseEyes(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return closeEyesCache[dataStoreKey] ?: false
    }

    fun setCloseEyes(dataStoreKey: String, closeEyes: Boolean) {
        closeEyesCache[dataStoreKey] = closeEyes
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setCloseEyes(dataStoreKey, closeEyes)
        }
    }

    /**
     * An unknown key reads as an empty collection, so the answer is false. After
     * setIsChecking("a", 3), isChecking("a", 3) is true and isChecking("a", 4) is false.
     */
    fun isChecking(key: String, i: Int): Boolean {
        return (isCheckingCache[key] ?: emptyList<Int>()).contains(i)
    }

    /**
     * Creates the set on first use for a key. Adding an int that is already present changes
     * nothing.
     */
    fun setIsChecking(key: String, i: Int) {
        isCheckingCache.getOrPut(key) { mutableSetOf() }.add(i)
    }

    /**
     * Drops every int recorded for the key at once, so isChecking returns false for all of them
     * afterward.
     */
    fun clearIsCheckingByKey(key: String) {
        isCheckingCache.remove(key)
    }

    fun getWeekBegin(): Int {
        val ref = Ref.IntRef()
        GlobalScope.launch {
            loadWeekBegin(ref)
        }
        synchronized(lock) {
            (lock as Object).wait(500L)
        }
        return ref.element
    }

    /**
     * The launched call is the package-level getMemos. Whether memosCache is filled before the
     * timeout depends on whatever stores into it and notifies lock.
     */
    @Synchronized
    fun getMemos(dataStoreKey: String): List<Memo> {
        if (!memosCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getMemos(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // Returns an empty list when nothing arrived in time. The key stays absent, so the next
        // call waits again.
        return memosCache[dataStoreKey] ?: emptyList()
    }

    fun setMemos(dataStoreKey: String, memos: List<Memo>) {
        memosCache[dataStoreKey] = memos
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setMemos(dataStoreKey, memos)
        }
    }

    /**
     * Same check-launch-wait flow. A present null entry is returned directly, without a load.
     */
    @Synchronized
    fun getMemoFolderName(dataStoreKey: String): String? {
        if (!memoFolderNameCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getMemoFolderName(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memoFolderNameCache[dataStoreKey]
    }

    /**
     * A null folder name is kept as a present entry, so getMemoFolderName returns null without
     * loading. The launched call is skipped for null.
     */
    fun setMemoFolderName(dataStoreKey: String, folderName: String?) {
        memoFolderNameCache[dataStoreKey] = folderName
        GlobalScope.launch {
            folderName?.let { com.teldelio.schedule.appwidget.setMemoFolderName(dataStoreKey, it) }
        }
    }

    /**
     * Mirrors getMemoFolderName for the folder uuid map, including the treatment of stored nulls.
     */
    @Synchronized
    fun getMemoFolderUuid(dataStoreKey: String): String? {
        if (!memoFolderUuidCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getMemoFolderUuid(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memoFolderUuidCache[dataStoreKey]
    }

    /**
     * Like setMemoFolderName: null is cached and not passed on.
     */
    fun setMemoFolderUuid(dataStoreKey: String, folderUuid: String?) {
        memoFolderUuidCache[dataStoreKey] = folderUuid
        GlobalScope.launch {
            folderUuid?.let { com.teldelio.schedule.appwidget.setMemoFolderUuid(dataStoreKey, it) }
        }
    }

    /**
     * Reads memeSortByTypeCache. When the key is still absent after the wait, it returns 2 and
     * stores nothing, so the next call waits again.
     */
    @Synchronized
    fun getMemoSortByType(dataStoreKey: String): Int {
        if (!memeSortByTypeCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getMemoSortByType(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return memeSortByTypeCache[dataStoreKey] ?: 2
    }

    fun setMemoSortByType(dataStoreKey: String, type: Int) {
        memeSortByTypeCache[dataStoreKey] = type
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setMemoSortByType(dataStoreKey, type)
        }
    }

    /**
     * Its loader, loadBirthdayListCache, stores an empty list on missing or bad data, so after one
     * completed load this key never triggers another.
     */
    @Synchronized
    fun getBirthdayListCache(dataStoreKey: String): List<BirthdayListItemAppWidgetData> {
        if (!birthdayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadBirthdayListCache(dataStoreKey)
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
            com.teldelio.schedule.appwidget.setBirthdayListCache(dataStoreKey, list)
        }
    }

    /**
     * Same as the birthday getter, with loadDayCheckInListCache as the loader.
     */
    @Synchronized
    fun getDayCheckInListCache(dataStoreKey: String): List<DayCheckInListItemAppWidgetData> {
        if (!dayCheckInListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadDayCheckInListCache(dataStoreKey)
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
            com.teldelio.schedule.appwidget.setDayCheckInListCache(dataStoreKey, list)
        }
    }

    /**
     * Same as the birthday getter, with loadCommemorationDayListCache as the loader.
     */
    @Synchronized
    fun getCommemorationDayListCache(dataStoreKey: String): List<CommemorationDayListItemAppWidgetData> {
        if (!commemorationDayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadCommemorationDayListCache(dataStoreKey)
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
            com.teldelio.schedule.appwidget.setCommemorationDayListCache(dataStoreKey, list)
        }
    }

    /**
     * Same as the birthday getter, with loadCountdownDayListCache as the loader.
     */
    @Synchronized
    fun getCountdownDayListCache(dataStoreKey: String): List<CountdownDayListItemAppWidgetData> {
        if (!countdownDayListCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadCountdownDayListCache(dataStoreKey)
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
            com.teldelio.schedule.appwidget.setCountdownDayListCache(dataStoreKey, list)
        }
    }

    /**
     * The launched loader is loadTodo4QuadrantCache. A null result may mean the key is still
     * absent or a null is stored.
     */
    @Synchronized
    fun getTodo4QuadrantCache(dataStoreKey: String): Todo4QuadrantAppWidgetData? {
        if (!todo4QuadrantCache.containsKey(dataStoreKey)) {
            GlobalScope.launch {
                loadTodo4QuadrantCache(dataStoreKey)
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return todo4QuadrantCache[dataStoreKey]
    }

    /**
     * Accepts only non-null data, so a get right after this always sees a present, non-null entry.
     */
    fun setTodo4QuadrantCache(dataStoreKey: String, data: Todo4QuadrantAppWidgetData) {
        todo4QuadrantCache[dataStoreKey] = data
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setTodo4QuadrantCache(dataStoreKey, data)
        }
    }

    /**
     * The first call for a key creates a random UUID string. Later calls with the same key return
     * that same string, while different keys get different strings.
     */
    fun getListRemoteViewsServiceKey(key: String): String {
        return listRemoteViewsServiceKeyCache.getOrPut(key) { UUID.randomUUID().toString() }
    }

    /**
     * A null field means not loaded. The wait ends early only if something notifies lock, and
     * false is the fallback.
     */
    @Synchronized
    fun getDayScheduleAndCalendarWidgetIsLogin(): Boolean {
        if (dayScheduleAndCalendarWidgetIsLogin == null) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getDayScheduleAndCalendarWidgetIsLogin()
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // The false fallback is not stored, so while the field stays null every call launches the
        // load and waits again.
        return dayScheduleAndCalendarWidgetIsLogin ?: false
    }

    fun setDayScheduleAndCalendarWidgetIsLogin(isLogin: Boolean) {
        dayScheduleAndCalendarWidgetIsLogin = isLogin
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setDayScheduleAndCalendarWidgetIsLogin(isLogin)
        }
    }

    /**
     * Same flow as the login getter for the day widget's time value.
     */
    @Synchronized
    fun getDayScheduleAndCalendarWidgetDayTimeMills(): Long {
        if (dayScheduleAndCalendarWidgetDayTimeMills == null) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getDayScheduleAndCalendarWidgetDayTimeMills()
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        // The current time is returned but not stored. Each call made while the field is null gets
        // a fresh time and starts another load.
        return dayScheduleAndCalendarWidgetDayTimeMills ?: System.currentTimeMillis()
    }

    fun setDayScheduleAndCalendarWidgetDayTimeMills(dayTimeMills: Long) {
        dayScheduleAndCalendarWidgetDayTimeMills = dayTimeMills
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setDayScheduleAndCalendarWidgetDayTimeMills(dayTimeMills)
        }
    }

    /**
     * Same null-means-not-loaded flow, for the month widget's login flag, with false as the
     * fallback.
     */
    @Synchronized
    fun getMonthViewSchedulesWidgetIsLogin(): Boolean {
        if (monthViewSchedulesWidgetIsLogin == null) {
            GlobalScope.launch {
                com.teldelio.schedule.appwidget.getMonthViewSchedulesWidgetIsLogin()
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
            com.teldelio.schedule.appwidget.setMonthViewSchedulesWidgetIsLogin(isLogin)
        }
    }

    /**
     * Its loader is loadMonthViewSchedulesWidgetTimeMills. The current time is the unstored
     * fallback.
     */
    @Synchronized
    fun getMonthViewSchedulesWidgetTimeMills(): Long {
        if (monthViewSchedulesWidgetTimeMills == null) {
            GlobalScope.launch {
                loadMonthViewSchedulesWidgetTimeMills()
            }
            synchronized(lock) {
                (lock as Object).wait(500L)
            }
        }
        return monthViewSchedulesWidgetTimeMills ?: System.currentTimeMillis()
    }

    fun setMonthViewSchedulesWidgetTimeMills(dayTimeMills: Long) {
        monthViewSchedulesWidgetTimeMills = dayTimeMills
        GlobalScope.launch {
            com.teldelio.schedule.appwidget.setMonthViewSchedulesWidgetTimeMills(dayTimeMills)
        }
    }

    /**
     * Reads the stored JSON string once, parses it into a list, stores the result and only then
     * wakes the waiters. Storing first means a woken getDayClasses finds the key present.
     */
    private suspend fun loadDayClasses(dataStoreKey: String) {
        // first() takes the flow's current value and stops collecting, so this coroutine ends
        // after one read.
        val s = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        val list: List<DayClassesItem> =
            if (s == null) {
                emptyList()
            } else {
                // Traces: no stored string gives an empty list; "[]" parses to an empty list; text
                // that is not JSON throws, gets logged and becomes an empty list; a JSON null
                // makes Gson return null, which also ends as an empty list.
                runCatching {
                    GsonHolder.gson.fromJson<List<DayClassesItem>?>(
                        s,
                        object : TypeToken<List<DayClassesItem>?>() {}.type
                    )
                }
                    .onFailure {
                        Logger2.error("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        // Runs even when parsing failed, so the key becomes present with an empty list and later
        // getDayClasses calls don't load again.
        dayClassesCache[dataStoreKey] = list
        // notifyAll must run while holding lock's monitor, which is why it sits inside
        // synchronized(lock).
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Uses the same store-then-notify order as loadDayClasses, for a Boolean flag.
     */
    private suspend fun loadCloseEyes(dataStoreKey: String) {
        // Takes only the first value of the Boolean flow and caches it under the same key before
        // notifying.
        val b = AppCoroutineHolder.preferenceStore.getBooleanFlow(dataStoreKey).first()
        closeEyesCache[dataStoreKey] = b
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Follows the same steps as loadDayClasses: read once, parse or fall back to empty, store, then
     * notify.
     */
    private suspend fun loadBirthdayListCache(dataStoreKey: String) {
        val s = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        val list: List<BirthdayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    GsonHolder.gson.fromJson<List<BirthdayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<BirthdayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        Logger2.error("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        birthdayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Same steps as loadDayClasses for commemoration-day items: a missing or unparseable string
     * ends as an empty list, which is still stored so the key counts as loaded.
     */
    private suspend fun loadCommemorationDayListCache(dataStoreKey: String) {
        val s = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        val list: List<CommemorationDayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    GsonHolder.gson.fromJson<List<CommemorationDayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<CommemorationDayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        Logger2.error("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        commemorationDayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Same read-parse-store-notify steps for countdown-day items. Parse failures are logged and
     * cached as an empty list.
     */
    private suspend fun loadCountdownDayListCache(dataStoreKey: String) {
        val s = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        val list: List<CountdownDayListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    GsonHolder.gson.fromJson<List<CountdownDayListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<CountdownDayListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        Logger2.error("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        countdownDayListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Same read-parse-store-notify steps for day check-in items. The store comes before notifyAll
     * so a woken getter sees the list.
     */
    private suspend fun loadDayCheckInListCache(dataStoreKey: String) {
        val s = AppCoroutineHolder.preferenceStore.observeString(dataStoreKey).first()
        val list: List<DayCheckInListItemAppWidgetData> =
            if (s == null) {
                emptyList()
            } else {
                runCatching {
                    GsonHolder.gson.fromJson<List<DayCheckInListItemAppWidgetData>?>(
                        s,
                        object : TypeToken<List<DayCheckInListItemAppWidgetData>?>() {}.type
                    )
                }
                    .onFailure {
                        Logger2.error("", "", it)
                    }.getOrNull()
                    ?.toList()
                    ?: emptyList()
            }
        // Storing even an empty list here marks the key as loaded for getDayCheckInListCache.
        dayCheckInListCache[dataStoreKey] = list
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }
}
