/*
 * Creates Android Keystore objects: a keystore handle, an AES/CBC/PKCS7 cipher, AES and
 * HMAC-SHA256 key generators from the AndroidKeyStore provider, a signing key spec and an
 * HMAC-SHA256 Mac. The OrNull methods log the listed lookup failures and return null, but rethrow
 * any other exception. The remaining methods let their exceptions escape. getKeyStoreOrNull
 * returns an unloaded keystore, while loadKeyStore returns one that is ready for reading entries.
 */
package app.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import timber.log.Timber

class KeyStoreHelper {

    fun getKeyStoreOrNull(): KeyStore? {
        return try {
            KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            Timber.d("Failed to get an instance of KeyStore: %s", e.localizedMessage)
            null
        }
    }

    fun loadKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            // The AndroidKeyStore provider is loaded without a stream or password, so null is
            // passed.
            load(null)
        }
    }

    fun getCipherOrNull(): Cipher? {
        return try {
            Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchPaddingException -> {
                    Timber.d("Failed to get an instance of Cipher: %s", e.localizedMessage)
                    null
                }
                else -> throw e
            }
        }
    }

    fun createHmacKeyGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyGenerator {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore")

        // init binds the generator to the caller's spec, whose alias and purposes decide which key
        // generateKey creates, and it throws if the spec is rejected.
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator
    }

    fun getAesKeyGeneratorOrNull(): KeyGenerator? {
        return try {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchProviderException -> {
                    Timber.d("Failed to get an instance of Key Generator: %s", e.localizedMessage)
                    null
                }
                else -> throw e
            }
        }
    }

    fun createKeySpec(): KeyGenParameterSpec {
        // The spec sets only an alias and the sign purpose, so every call describes the same
        // keystore entry and leaves all other settings at provider defaults.
        return KeyGenParameterSpec.Builder("ServiceNow Secure DB", KeyProperties.PURPOSE_SIGN).build()
    }

    fun getHmacMac(): Mac = Mac.getInstance("HmacSHA256")
}
