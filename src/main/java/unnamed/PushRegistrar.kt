package unnamed

import com.heytap.msp.push.HeytapPushManager
import kotlinx.coroutines.delay

object PushRegistrar {
    suspend fun register() {
        // Registration runs only after the calling coroutine has suspended for one second.
        delay(1000)
        HeytapPushManager.register(
            AppHolder.app,
            "YOUR_HEYTAP_APP_KEY",
            "YOUR_HEYTAP_APP_SECRET",
            PushMessageCodec()
        )
    }
}

/** Registers for OPPO (Heytap) push a second after start. */
suspend fun oppoPushTask() = PushRegistrar.register()
