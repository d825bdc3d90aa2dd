/*
 * Produces a lowercase hex digest of the app's first APK signing certificate, or an empty string
 * when the package reports no signers.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest

class SignatureHasher (
    context: Context,
    private val packageManager: PackageManager,
    private val messageDigest: MessageDigest
) {
    val packageName: String = context.packageName

    private fun toHex(bytes: ByteArray): String {
        // "%02x" gives two digits for every byte, negative ones included: -1 becomes ff and 10
        // becomes 0a.
        return bytes.joinToString("") { byte -> "%02x".format(byte) }
    }

    private val signers: Array<Signature>
        get() {
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            return packageInfo.signingInfo!!.apkContentsSigners
        }

    fun getSignatureDigest(): String {
        // digest also resets messageDigest, so repeated calls start fresh.
        return signers.getOrNull(0)?.let { sig ->
            messageDigest.digest(sig.toByteArray()).let { toHex(it) }
        } ?: ""
    }
}
