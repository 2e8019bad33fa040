/*
 * Shows a Flutter common dialog with the warm_prompt title, the given message as its text, and an
 * i_know positive button.
 */
package unnamed

import com.mirato.schedule.R
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class WarmPromptDialogAction(private val message: String) {

    suspend operator fun invoke() {
        FlutterMethodChannelModel.showCommonDialog(
            titleText = AppHolder.app.getString(R.string.warm_prompt),
            contentText = message,
            positiveButtonText = AppHolder.app.getString(R.string.i_know)
        )
    }

}
