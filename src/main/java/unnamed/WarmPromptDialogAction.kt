package unnamed

import com.mirato.schedule.R
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

class WarmPromptDialogAction(private val message: String) {

    /**
     * Shows the message in a common dialog with localized title and confirm text.
     */
    suspend operator fun invoke() {
        FlutterMethodChannelModel.showCommonDialog(
            title = AppHolder.app.getString(R.string.warm_prompt),
            content = message,
            confirm = AppHolder.app.getString(R.string.i_know)
        )
    }

}
