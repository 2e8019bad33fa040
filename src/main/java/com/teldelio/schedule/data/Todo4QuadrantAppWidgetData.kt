package com.teldelio.schedule.data

/**
 * quadrantList may be null as well as empty; readers must handle both.
 */
data class Todo4QuadrantAppWidgetData(
    val quadrantList: List<TodoQuadrantAppWidgetData>?
)
