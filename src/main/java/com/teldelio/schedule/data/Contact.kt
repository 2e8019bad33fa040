/*
 * Pairs a nullable Name with a nullable PhoneNumber list, without @Serializable.
 */
package com.teldelio.schedule.data

data class Contact(
    val name: Name?,
    val phoneNumbers: List<PhoneNumber>?,
)
