/*
 * Serializable, all-nullable weight-record values for an app widget: folder title, weight texts
 * and two flags.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class WeightRecordAppWidgetData(
    val folderTitle: String?,
    val latestWeightDesc: String?,
    val targetWeightDesc: String?,
    val hasTodayRecord: Boolean?,
    val canEdit: Boolean?,
)
