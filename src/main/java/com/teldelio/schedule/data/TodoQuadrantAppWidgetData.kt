/*
 * Pairs an optional color string with an optional list of Schedule entries.
 */
package com.teldelio.schedule.data

data class TodoQuadrantAppWidgetData(
    val quadrantColor :String?,
    val todoList: List<Schedule>?
)
