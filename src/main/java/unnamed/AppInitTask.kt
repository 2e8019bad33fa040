/*
 * Runs the two steps one after the other, and the second starts only after the first returns.
 */
package unnamed

/**
 * The app's start-up work once the user has agreed to the privacy policy and Bugly has started:
 * the crash reports' user id, then the older version's schedules handed to Dart.
 */
internal suspend fun appInitTask() {
    applyCrashUserId()
    migrateOldSchedules()
}
