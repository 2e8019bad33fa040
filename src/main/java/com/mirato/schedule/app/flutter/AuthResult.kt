/*
 * Carries an integer authorization outcome code plus an optional user id and token.
 */
package com.mirato.schedule.app.flutter

data class AuthResult(val authResult: Int, val userId: String?, val token: String?)
