/*
 * Wraps a mutable, nullable list of URL strings that defaults to null.
 */
package com.teldelio.schedule.data

data class Pics(
    var urls: List<String>? = null
)
