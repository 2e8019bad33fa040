/*
 * Serializable countdown row for an app widget, holding display-ready text and a passed flag, all
 * nullable.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class CountdownDayListItemAppWidgetData(
    val name: String?,
    val date: String?,
    val days: String?,
    val daysSuffix: String?,
    val daysSecondLine: String?,
    val isPassed: Boolean?,
)
