/*
 * Holds one day's check-in data as a kotlinx.serialization model.
 */
package com.teldelio.schedule.http.response.checkin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes, and each SerialName equals
 * its property name.
 */
@Serializable
data class DayCheckIn(
    @SerialName("dateTimeMillis")
    val dateTimeMillis: Long? = null,
    @SerialName("checkedInCount")
    val checkedInCount: Int? = null,
    @SerialName("isComplete")
    val isComplete: Boolean? = null,
    @SerialName("target")
    val target: CheckInTarget? = null
)
