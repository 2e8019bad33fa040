/*
 * Two start-up entry points: one runs SdkInitCoroutine with 2, the other PushInitTask with 3.
 */
package unnamed

/** Starts the GDT ad SDK once (the body is SdkInitCoroutine). */
suspend fun ensureInitAdTask() {
    SdkInitCoroutine(2, null).invoke(null, null)
}

/** Fetches the Huawei push token and hands it to Dart (PushInitTask case 3); blocks, so run it off the main thread. */
fun huaweiPushTask() = PushInitTask(3).run()
