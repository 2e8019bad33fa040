/*
 * Serializable row with the birthday row's five nullable strings plus a nullable isPassed flag.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class CommemorationDayListItemAppWidgetData(
    val name: String?,
    val date: String?,
    val days: String?,
    val daysSuffix: String?,
    val daysSecondLine: String?,
    val isPassed: Boolean?,
)
