/*
 * Pairs a phone number with its label as two nullable, immutable strings.
 */
package com.teldelio.schedule.data

data class PhoneNumber(val phoneNumber: String?, val labelName: String?)
