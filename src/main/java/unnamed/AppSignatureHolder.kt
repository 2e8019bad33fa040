/*
 * Reads the package's first signature, hashes its bytes and formats each byte as two hex digits.
 * The 16-byte digest therefore always gives a 32-character string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * The MD5 of the certificate the app is signed with, in lower-case hex.
 */
object AppSignatureHolder {
    @Suppress("DEPRECATION")
    fun signature(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val digest = MessageDigest.getInstance("MD5").digest(info.signatures!![0].toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
