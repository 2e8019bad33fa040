/*
 * Serializable entry pairing a Long time with a non-null list of DayClassesItem.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class WeekClassesItem(
    val time :Long,
    val classes: List<DayClassesItem>,
)
