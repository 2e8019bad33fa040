/*
 * Holds the handles of running refresh coroutines as shared nullable fields: one per widget
 * family, plus the lunar, VIP and week-start refreshes. refreshMemoAppWidgetTask sets its own
 * handle back to null after its delay and before it broadcasts.
 */
package unnamed

import kotlinx.coroutines.Job

/**
 * The running refresh of each widget family. A new refresh cancels the one before it; a refresh
 * clears its own field when it is done.
 */
object Jobs {
    var appWidgetScheduleRefreshJob: Job? = null
    var appWidgetClassScheduleRefreshJob: Job? = null
    var appWidgetMemoRefreshJob: Job? = null
    var appWidgetAccountBookRefreshJob: Job? = null
    var appWidgetWeightRecordRefreshJob: Job? = null
    var appWidgetBirthdayRefreshJob: Job? = null
    var appWidgetCommemorationDayRefreshJob: Job? = null
    var appWidgetMenstruationRefreshJob: Job? = null
    var appWidgetCheckInRefreshJob: Job? = null
    var appWidgetCountdownDayRefreshJob: Job? = null
    var isShowLunarChangedJob: Job? = null
    var vipRefreshJob: Job? = null
    var weekBeginRefreshJob: Job? = null
}
