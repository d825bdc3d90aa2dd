/*
 * Hashes strings with SHA-256 or MD5 and renders the digest as standard Base64, URL-safe Base64 or
 * lowercase hex. The three SHA-256 helpers all go through the shared companion sha256, so a null
 * input, or a missing SHA-256 algorithm, gives null from each of them.
 */
package app.accessibility4

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/*
* This class can be used as util class to have shared logic related to hashing
*/
class HashUtils {

    fun sha256Base64(instanceId: String?): String? =
        sha256(instanceId)?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    fun sha256Base64UrlSafe(instanceUrl: String?): String? =
        sha256(instanceUrl)?.let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE) }

    fun sha256Hex(userId: String?): String? =
        sha256(userId)?.let { digest ->
            val result = StringBuilder(digest.size * 2)
            digest.forEach {
                // Each signed byte is split into a high and a low nibble, and masking with 0xf
                // keeps negative bytes in range; for example, byte -1 becomes "ff".
                val byte = it.toInt()
                result.append(hexDigits[byte shr 4 and 0xf])
                result.append(hexDigits[byte and 0xf])
            }
            result.toString()
        }

    fun md5Hex(input: String): String {
        val digestInput = MessageDigest.getInstance("MD5")
        val digestInputString = digestInput.digest(input.toByteArray(Charsets.UTF_8))
        // Restore the leading zeroes that BigInteger drops.
        return BigInteger(1, digestInputString).toString(16).padStart(32, '0')
    }

    companion object {

        private val hexDigits = "0123456789abcdef".toCharArray()

        /**
         * For non-null input, returns the 32-byte digest of its UTF-8 bytes.
         */
        fun sha256(input: String?): ByteArray? {
            return try {
                if (input != null) {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(input.toByteArray(StandardCharsets.UTF_8))
                    digest.digest()
                } else null
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
    }
}
