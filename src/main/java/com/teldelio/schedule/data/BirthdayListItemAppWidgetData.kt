/*
 * Serializable holder of five nullable text fields for one birthday list row.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class BirthdayListItemAppWidgetData(
    val name: String?,
    val date: String?,
    val days: String?,
    val daysSuffix: String?,
    val daysSecondLine: String?,
)
