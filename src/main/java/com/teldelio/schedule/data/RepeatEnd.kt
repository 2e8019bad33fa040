/*
 * Holds an end type, a time in milliseconds and a count, all nullable; Gson reads the type from
 * repeat_end_type.
 */
package com.teldelio.schedule.data

import com.google.gson.annotations.SerializedName

data class RepeatEnd(
    @SerializedName("repeat_end_type")
    var repeatEndType: String? = null,
    var timeMills: Long? = null,
    var count: Int? = null
)
