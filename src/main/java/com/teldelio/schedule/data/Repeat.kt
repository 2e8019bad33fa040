/*
 * Holds a repeat type, a custom type and a list of integers; Gson reads both types from snake_case
 * keys.
 */
package com.teldelio.schedule.data

import com.google.gson.annotations.SerializedName

data class Repeat (
    @SerializedName("repeat_type")
    var repeatType: String? = null,
    @SerializedName("repeat_custom_type")
    var repeatCustomType: String? = null,
    val integers: MutableList<Int>? = null
)
