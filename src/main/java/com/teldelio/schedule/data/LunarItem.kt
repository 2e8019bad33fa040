/*
 * Holds a name string paired with a bold flag, compared by value.
 */
package com.teldelio.schedule.data

data class LunarItem(
    val name: String,
    val isBold: Boolean
)
