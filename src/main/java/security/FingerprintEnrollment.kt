/*
 * Creates a keystore key under a fixed alias that needs user authentication, then checks whether a
 * cipher can still be set up for encryption with it. enrollFingerprints loads the keystore and has
 * the injected generator make the key; isFingerprintReady reloads the keystore, looks up the same
 * alias and initializes the cipher. Readiness can only be true after enrollment has stored the
 * key. A null dependency skips its own step in enrollment and makes readiness false.
 */
package security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import logging.Logger

/**
 * Creates the keystore key used for fingerprint authentication and checks whether it can still be used.
 */
class FingerprintEnrollment(
    private var keyStore: KeyStore?,
    private var mKeyGenerator: KeyGenerator?,
    private var cipher: Cipher?,
) {

    /**
     * Returns true when any of keyStore, mKeyGenerator or cipher is null, whatever the name says;
     * isFingerprintReady uses this to answer false early.
     */
    private fun hasEnrolledFingerprints(): Boolean {
        return listOf(keyStore, mKeyGenerator, cipher).any { it == null }
    }

    fun enrollFingerprints() {
        try {
            // A KeyStore must be loaded before use; a null parameter means no load settings.
            keyStore?.load(null)
            mKeyGenerator?.apply {
                // The key is stored under KEY_NAME for both encryption and decryption, and
                // requiring user authentication limits its use to after the user authenticates.
                val builder = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                init(builder.build())
                generateKey()
            }
        } catch (exception: Exception) {
            // The listed failures are logged and swallowed, so enrollment returns normally; any
            // other exception is rethrown to the caller.
            when (exception) {
                is ProviderException,
                is RuntimeException,
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is CertificateException,
                is IOException,
                is IllegalArgumentException,
                -> {
                    Logger.d("Unable to enroll fingerprints: %s", exception.localizedMessage)
                }
                else -> {
                    throw exception
                }
            }
        }
    }

    /**
     * @return true if the stored key could be loaded and the cipher initialized with it
     */
    val isFingerprintReady: Boolean
        get() {
            return try {
                if (hasEnrolledFingerprints()) {
                    return false
                }
                keyStore?.load(null)
                // A missing key gives false rather than an exception.
                val key = keyStore?.getKey(KEY_NAME, null) ?: return false
                // Initializing the cipher is the real test; an entry that is not a SecretKey
                // throws ClassCastException, which is not caught below and propagates.
                cipher?.init(Cipher.ENCRYPT_MODE, key as SecretKey)
                true
            } catch (keyInvalidated: KeyPermanentlyInvalidatedException) {
                false
            } catch (exception: Exception) {
                when (exception) {
                    is IllegalArgumentException,
                    is IOException,
                    is NoSuchAlgorithmException,
                    is CertificateException,
                    is KeyStoreException,
                    is UnrecoverableKeyException,
                    is InvalidKeyException,
                    -> {
                        false
                    }
                    else -> throw exception
                }
            }
        }

    companion object {
        /**
         * Shared alias for generating and looking up the key.
         */
        private const val KEY_NAME = "default_key"
    }
}
