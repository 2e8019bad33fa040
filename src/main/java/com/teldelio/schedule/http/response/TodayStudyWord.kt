/*
 * Holds one word-study entry decoded with kotlinx.serialization; every field defaults to null, so
 * JSON lacking any key still decodes.
 */
package com.teldelio.schedule.http.response

import kotlinx.serialization.Serializable

@Serializable
data class TodayStudyWord(
    val id: String? = null,
    val wordStudyId: String? = null,
    val widgetTitle: String? = null,
    val word: String? = null,
    val phone: String? = null,
    val usphone: String? = null,
    val ukphone: String? = null,
    val trans: List<Trans>? = null
)
