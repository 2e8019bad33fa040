package com.teldelio.schedule.http.response

import kotlinx.serialization.Serializable

/**
 * 单词的话
 */
@Serializable
data class Trans(
    val pos: String? = null,
    val tranCn: String? = null, // 中文释义
    val descCn: String? = null, // 中文描述
    val tranOther: String? = null, // 其他释义
    val descOther: String? = null // 其他描述
)
