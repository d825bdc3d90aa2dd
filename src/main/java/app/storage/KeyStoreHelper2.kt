/*
 * Produces a Base64 string from a secret key held in a KeyStore under SECURE_DB_KEY_ALIAS.
 * computeKeyHash calls the injected KeyGenerator when the alias is absent, then reads the key back
 * with firebaseId as its password. It initialises the injected Mac with that key, MACs the bytes
 * of firebaseId and Base64-encodes the result. isKeyInsideHardware reads the same key and asks the
 * key factory for its KeyInfo. The companion also holds qualifier names used for dependency
 * bindings.
 */
package app.storage

import android.security.keystore.KeyInfo
import app.preferences.PreferenceStore
import timber.log.Timber
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidKeySpecException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

class KeyStoreHelper2(
    private val keyStore: KeyStore,
    private val keyGenerator: KeyGenerator,
    private val mac: Mac,
    private val firebaseId: String,
    private val keyFactory: SecretKeyFactory,
    private val base64Encoder: Base64Encoder,
    private val crashLogger: PreferenceStore
) {

    companion object {
        const val SECURE_DB_KEY_ALIAS = "ServiceNow Secure DB"

        // Qualifier names of DatabaseModule's bindings.
        const val BASE_64_SAFE = "base64Safe"
        const val BASE_64_LINE_SEPARATOR = "base64LineSeparator"
        const val DATABASE_INTERNET_LICENSE = "databaseLicense"
        const val DATABASE_KEY = "databaseKey"
        const val KEY_FACTORY = "keyFactory"
        const val BASE_STORAGE_DIR = "baseStorageDir"
        const val FILE_VAULT_DIRECTORY = "fileVaultDirectory"
        const val TMP_FILE_DIRECTORY = "tmpFileDirectory"
    }

    interface Base64Encoder {
        fun encode(byteArray: ByteArray): String
    }

    @Throws(KeyStoreException::class)
    fun hasSecretKey() = keyStore.containsAlias(SECURE_DB_KEY_ALIAS)

    fun generateSecretKey(): SecretKey = keyGenerator.generateKey()

    fun computeKeyHash(): String {
        if (!hasSecretKey()) {
            generateSecretKey()
        }

        // An UnrecoverableKeyException is logged and the read is tried once more; a second failure
        // propagates to the caller.
        val key = try {
            keyStore.getKey(SECURE_DB_KEY_ALIAS, firebaseId.toCharArray())
        } catch (exception: UnrecoverableKeyException) {
            crashLogger.log("Received UnrecoverableKeyException,  will attempt one retry.  Exception was: $exception, ")
            keyStore.getKey(SECURE_DB_KEY_ALIAS, firebaseId.toCharArray())
        }

        // The Mac is one shared, stateful instance that init resets on each call, so two calls
        // must not use it at the same time.
        mac.init(key)
        mac.update(firebaseId.toByteArray())
        val hashBytes = mac.doFinal()

        return base64Encoder.encode(hashBytes)
    }

    fun isKeyInsideHardware(): Boolean {
        // Returns false when the alias holds no key or the key is not a SecretKey.
        val secretKey = keyStore.getKey(SECURE_DB_KEY_ALIAS, firebaseId.toCharArray()) as? SecretKey ?: return false

        return try {
            val keyInfo: KeyInfo = keyFactory.getKeySpec(secretKey, KeyInfo::class.java) as KeyInfo
            keyInfo.isInsideSecureHardware
        } catch (e: InvalidKeySpecException) {
            Timber.e(e)
            false
        }
    }
}
