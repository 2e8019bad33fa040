/*
 * Serializable week summary whose list holds WeekClassesItem entries; every field here may be
 * null.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class WeekClasses (
    val weekNum :Int?,
    val allClassCount: Int?,
    val classesTimeRange :String?,
    val list :List<WeekClassesItem>?
)
