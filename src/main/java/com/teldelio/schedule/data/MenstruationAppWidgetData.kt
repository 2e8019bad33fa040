/*
 * Holds a nullable noData flag and five nullable display strings, serializable through
 * kotlinx.serialization.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

@Serializable
data class MenstruationAppWidgetData(
    val noData: Boolean?,
    val topLine: String?,
    val days: String?,
    val daysSuffix: String?,
    val bottomLine1: String?,
    val bottomLine2: String?
)
