/*
 * The two helpers read resources through app. Because app is lateinit, calling either helper
 * before it is assigned throws.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.teldelio.schedule.app.App

/**
 * The running App, set first thing in App.onCreate. Every place that needs the application reads
 * it here.
 */
object AppHolder {
    lateinit var app: App

    @JvmStatic
    fun getString(id: Int): String = app.getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(app, id)
}
