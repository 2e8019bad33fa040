/*
 * Reads one JSON element by branching on the token byte from lexer.t(). Tokens 6, 1, 0 and 8 each
 * have their own reader, and any other token goes to lexer.p with an error message.
 */
package unnamed

import kotlinx.serialization.json.b

/**
 * 读取 JSON 元素
 */
private suspend fun n40.readJsonElementContinuation(
        scope: gj
    ): b {
        val lexer = c as jf
        // The token is fetched once, so every branch of the when tests the same value.
        val token = lexer.t()
        return when (token) {
            6.toByte() -> {
                n40.a(this, scope)
            }
            1.toByte() -> {
                d(true)
            }
            0.toByte() -> {
                d(false)
            }
            8.toByte() -> {
                c()
            }
            else -> {
                lexer.p("Can't begin reading element, unexpected token")
            }
        }
    }
