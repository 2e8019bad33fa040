/*
 * Ties each mode to a fixed int from 0 to 2. No lookup from int back to constant exists here.
 */
package unnamed

/**
 * The dark-mode setting chosen on the Dart side, as the int it sends: off, on, or follow the
 * system.
 */
enum class DarkModeSetting(val value: Int) {
    OFF(0),
    ON(1),
    SYS(2),
}
