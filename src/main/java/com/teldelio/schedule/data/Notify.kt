/*
 * Holds a mutable, nullable list of NotifyItem entries; it defaults to null rather than an empty
 * list.
 */
package com.teldelio.schedule.data

data class Notify(var items: MutableList<NotifyItem>? = null) {
}
