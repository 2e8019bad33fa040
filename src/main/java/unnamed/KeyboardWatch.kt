/*
 * Measures the soft keyboard and republishes its height on every global layout.
 * AttachStateListener waits for the decor view to attach. WindowHelper.observeAttach then calls
 * ReplyCallback.attach, which adds a LayoutListener to the content view's tree observer. On each
 * layout, that listener asks Tracker for the height and writes it in pixels to
 * MainActivity.instanceCount. WindowHelper's two fields hold the current activity and listener as
 * plain shared state.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.teldelio.schedule.MainActivity
import java.lang.ref.WeakReference

/**
 * Measures the soft keyboard: the part of the window's root view that the visible frame leaves
 * uncovered. Heights up to minHeightDp count as no keyboard (system bars).
 */
class Tracker(private val minHeightDp: Int) {
    fun keyboardHeight(content: View): Int {
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        // The root height minus the frame bottom is the covered strip. With root 2400 px and frame
        // bottom 1500 px it is 900 px. With minHeightDp 100 at density 3 the threshold is 300 px,
        // so 900 counts, while a 126 px bar, or exactly 300, gives 0.
        val covered = content.rootView.height - frame.bottom
        return if (covered > minHeightDp * content.resources.displayMetrics.density) covered else 0
    }
}

/**
 * On each layout of the activity's content, stores the keyboard height in pixels in
 * MainActivity.instanceCount, which the channel's getAndroidKeyboardHeightDp reads.
 */
class LayoutListener(activity: Activity, private val tracker: Tracker) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held weakly so that the listener, which the view tree keeps, does not keep a finished
     * activity alive. Once the activity is gone, or the content view is missing, layouts leave the
     * stored height unchanged.
     */
    private val activityRef = WeakReference(activity)

    override fun onGlobalLayout() {
        val content = activityRef.get()?.findViewById<View>(android.R.id.content) ?: return
        MainActivity.instanceCount = tracker.keyboardHeight(content)
    }
}

/** Adds the layout listener to the content view once the window is attached. */
class ReplyCallback(private val content: View?, private val listener: ViewTreeObserver.OnGlobalLayoutListener) {
    fun attach() = content?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
}

/** Waits for the decor view's attachment, then hands over to WindowHelper.observeAttach. */
class AttachStateListener(private val callback: ReplyCallback) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removes itself first, so the hand-over runs on the first attach only.
        v.removeOnAttachStateChangeListener(this)
        WindowHelper.observeAttach(v, callback)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}

/** The keyboard watch of the current MainActivity. */
object WindowHelper {
    var windowState: WeakReference<Activity>? = null
    var layoutListener: LayoutListener? = null

    fun createWindowState(activity: Activity) = WeakReference(activity)

    fun observeAttach(decorView: View, callback: ReplyCallback) = callback.attach()
}
