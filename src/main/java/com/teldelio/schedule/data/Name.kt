/*
 * Wraps one nullable full-name string as an immutable value with data-class equality.
 */
package com.teldelio.schedule.data

data class Name(
    val fullName: String?
)
