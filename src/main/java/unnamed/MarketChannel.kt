/*
 * Shared, settable channel name that stays empty until something assigns it.
 */
package unnamed

/**
 * The market (store) channel the build was made for, read from the manifest's MARKET_CHANNEL
 * meta-data at start.
 */
object MarketChannel {
    @JvmField
    var channel: String = ""
}
