/*
 * Keeps one boolean in the "privacy_policy" preferences. It reads false until agree runs; agree
 * only ever sets it to true and saves it asynchronously through apply.
 */
package unnamed

import android.content.Context

/**
 * Whether the user has agreed to the privacy policy (set by the channel's doPrivacyPolicyAgree);
 * the third-party SDKs start only after that. Kept across starts.
 */
object PrivacyPolicyHolder {
    private val prefs get() = AppHolder.app.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)

    fun isAgreed(): Boolean = prefs.getBoolean("agreed", false)

    fun agree() = prefs.edit().putBoolean("agreed", true).apply()
}
