package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferencesKeys
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.flow.first

class ThemeManager : ComponentProvider, ValueMapper, Clock {

    companion object {
        @JvmField
        var instance: ThemeManager? = null

        @JvmField
        val PROVIDER = ThemeManager()

        @JvmField
        val MAPPER = ThemeManager()

        @JvmField
        val CLOCK = ThemeManager()

        @JvmStatic
        fun init(context: Context) {
            ArgumentChecks.checkNotNull(context)
            // The class lock stops concurrent callers from running prepare twice. Once instance is
            // set, later calls do nothing.
            synchronized(ThemeManager::class.java) {
                if (instance == null) {
                    ThemeBootstrap.prepare(context)
                    val manager = ThemeManager()
                    context.applicationContext
                    instance = manager
                }
            }
        }

        /** Returns the first of [certs] that equals the package's single signing certificate. */
        @JvmStatic
        fun findMatchingCertificate(info: PackageInfo, vararg certs: CertData): CertData? {
            val signatures = info.signatures ?: return null
            // Exactly one signature is required, so an empty array also returns null here.
            if (signatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }
            val candidate = ByteCertData(signatures[0].toByteArray())
            for (i in certs.indices) {
                if (certs[i] == candidate) {
                    return certs[i]
                }
            }
            return null
        }

        @JvmStatic
        fun isGoogleSigned(info: PackageInfo?): Boolean {
            // Play Store and Play services are checked against all known certificates only
            // when installed as a system app (flags 0x81), otherwise against the first one.
            val acceptAll: Boolean
            if (info != null &&
                ("com.android.vending" == info.packageName || "com.google.android.gms" == info.packageName)
            ) {
                val applicationInfo: ApplicationInfo? = info.applicationInfo
                // Bit 0x1 is FLAG_SYSTEM and 0x80 is FLAG_UPDATED_SYSTEM_APP. Either one enables
                // all certificates.
                acceptAll = !(applicationInfo == null || (applicationInfo.flags and 0x81) == 0)
            } else {
                acceptAll = true
            }
            // A null info or a missing signatures array always yields false.
            return info != null && info.signatures != null &&
                (if (acceptAll) {
                    findMatchingCertificate(info, *KnownCertificates.CERTS)
                } else {
                    findMatchingCertificate(info, KnownCertificates.CERTS[0])
                }) != null
        }
    }

    override fun createConfig(ui: ConfigInput): Any {
        return ThemeConfig()
    }

    override fun apply(value: Any?): Any? {
        // Any non-null value that is not a ByteArray throws ClassCastException.
        return value as ByteArray?
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /** Stores the dark mode chosen on the Flutter side and applies it when it changed. */
    suspend fun syncDarkModeSetting() {
        val getDarkModeSetting = FlutterMethodChannelModel.getDarkModeSetting()
        // Writing and reapplying only on a change avoids needless store writes and activity
        // recreation by setDefaultNightMode.
        if (loadDarkModeSetting() != getDarkModeSetting) {
            AppCoroutineHolder.preferenceStore.putValueWithRetry(
                PreferencesKeys.intKey("dark_mode"),
                getDarkModeSetting.value
            )
            // This must follow the write, since applyNightMode rereads the stored value.
            applyNightMode()
        }
    }

    suspend fun loadDarkModeSetting(): NightMode {
        // An absent key reads as 2. A stored int with no matching NightMode makes the !! below
        // throw.
        val value = AppCoroutineHolder.preferenceStore.getValueFlow(
            PreferencesKeys.intKey("dark_mode"),
            2
        ).first() as Number
        val intValue = value.toInt()
        return NightMode.values().firstOrNull { it.value == intValue }!!
    }

    suspend fun applyNightMode() {
        when (loadDarkModeSetting()) {
            NightMode.OFF -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            NightMode.ON -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            NightMode.SYS -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
