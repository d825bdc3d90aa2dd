/*
 * Encrypts and decrypts strings with an AES key that the Android keystore holds under an alias the
 * caller gives. encode creates the key on first use, encrypts with AES-GCM and returns Base64 of
 * the IV followed by the cipher text and tag. decode splits that layout apart again under the same
 * alias. guarded rethrows every keystore or cipher failure as PFSecurityException.
 */
package keystore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.beautycoder.pflockscreen.security.PFSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts the PIN under a key of the Android keystore, so the stored value is useless without
 * the device's key. Each encoding carries its own IV in front of the cipher text.
 */
class ClientBuilder {

    @Throws(PFSecurityException::class)
    fun hasKey(alias: String): Boolean = guarded { keyStore().containsAlias(alias) }

    @Throws(PFSecurityException::class)
    fun encode(context: Context, alias: String, input: String, isAuthenticationRequired: Boolean): String = guarded {
        // An existing key under the alias is reused with its own authentication setting, so
        // isAuthenticationRequired counts only when the key is generated here.
        val key = keyStore().getKey(alias, null) as SecretKey? ?: generateKey(alias, isAuthenticationRequired)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher picks a fresh random one for each encryption, and it must
        // be stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(cipher.iv + cipher.doFinal(input.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    @Throws(PFSecurityException::class)
    fun decode(alias: String, encoded: String?): String = guarded {
        // The layout is the 12-byte IV followed by the cipher text and the 16-byte tag; a 5-byte
        // input gives 12 + 5 + 16 = 33 bytes.
        val bytes = Base64.decode(encoded, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyStore().getKey(alias, null) as SecretKey,
            GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        // Decryption starts at offset 12, and GCM checks the tag, so any changed byte or a
        // different key fails and comes out as PFSecurityException.
        String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }

    /**
     * The AndroidKeyStore has to be loaded before it can be queried, and load(null) takes no
     * password.
     */
    private fun keyStore(): KeyStore = KeyStore.getInstance(PROVIDER).apply { load(null) }

    private fun generateKey(alias: String, isAuthenticationRequired: Boolean): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(isAuthenticationRequired)
                .build()
        )
        return generator.generateKey()
    }

    /**
     * Wraps any Exception, such as the failed cast when decode finds no key under the alias.
     */
    private inline fun <T> guarded(block: () -> T): T = try {
        block()
    } catch (e: Exception) {
        throw PFSecurityException("Keystore error", e)
    }

    private companion object {
        const val PROVIDER = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * The 12-byte IV and 128-bit tag are what decode expects to find in encode's output.
         */
        const val IV_BYTES = 12
        const val TAG_BITS = 128
    }
}
