/*
 * Pairs a type string with a count; Gson reads the type from the notify_type key.
 */
package com.teldelio.schedule.data

import com.google.gson.annotations.SerializedName

data class NotifyItem(
    @SerializedName("notify_type")
    var notifyType: String? = null,
    var num: Int? = null
)
