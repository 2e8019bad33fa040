package com.teldelio.schedule.http.response.checkin

import kotlinx.serialization.Serializable

/**
 * 打卡目标
 */
@Serializable
data class CheckInTarget(
    val id: String? = null, // 目标id
    val name: String? = null, // 目标名称
    val icon: String? = null, // 目标图标
    val color: String? = null, // 目标颜色
    val checkInCount: Int? = null, // 累计打卡次数
    val beginTime: Long? = null, // 开始打卡时间
    val endTime: Long? = null, // 结束打卡时间
    val status: Int? = null, // 状态
    val userId: String? = null // 归属用户id
)
