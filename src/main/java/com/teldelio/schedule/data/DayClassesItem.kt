/*
 * Serializable entry for one class in a day, with start and end times as nullable Long
 * milliseconds.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class DayClassesItem(
    val courseUuid: String?,
    val classes: String?,
    val name: String?,
    val addr: String?,
    val teacher: String?,
    val fromTimeMills: Long?,
    val endTimeMills: Long?,
    val bgColor: String?,
)
