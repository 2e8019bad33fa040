package unnamed

/**
 * The app's start-up work once the user has agreed to the privacy policy and Bugly has started.
 */
internal suspend fun appInitTask() {
    applyCrashUserId()
}
