/*
 * create calls the lambda with AppRes as its receiver, and each property read looks the string up
 * again.
 */
package unnamed

import com.mirato.schedule.R

/**
 * The app's strings by name, for `AppRes.create { login_to_use_feature_hint }`.
 */
object AppRes {
    val login_to_use_feature_hint: String
        get() = AppHolder.getString(R.string.login_to_use_feature_hint)

    fun create(text: AppRes.() -> CharSequence): CharSequence = text()
}
