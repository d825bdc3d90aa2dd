/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): the engine's
 * value-level SQL functions, which the framework's SQLite lacks, computed here in Java under the
 * database's key. A statement "select sqlcipher_vle_<name>(?)" answers one row with one blob, or
 * NULL when a value can't be decrypted, as the engine does; every other statement goes to SQLite.
 * Encrypted values are IV (16) + AES-256-CBC + HMAC-SHA512 (64): 96 bytes more than an 8 KB block.
 */
package net.zetetic.database.sqlcipher

import android.database.Cursor
import android.database.MatrixCursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class KeyedOpenHelper(private val helper: SupportSQLiteOpenHelper, key: ByteArray) :
    SupportSQLiteOpenHelper by helper {
    private val functions = ValueFunctions(key)

    override val readableDatabase: SupportSQLiteDatabase
        get() = KeyedDatabase(helper.readableDatabase, functions)

    override val writableDatabase: SupportSQLiteDatabase
        get() = KeyedDatabase(helper.writableDatabase, functions)
}

internal class KeyedDatabase(private val database: SupportSQLiteDatabase, private val functions: ValueFunctions) :
    SupportSQLiteDatabase by database {
    override fun query(query: String, bindArgs: Array<out Any?>): Cursor {
        val name = CALL.matchEntire(query.trim())?.groupValues?.get(1) ?: return database.query(query, bindArgs)
        val value = bindArgs[0] as ByteArray
        val result = when (name) {
            "hmac" -> functions.hmac(value)
            "encrypt" -> functions.encrypt(value)
            "decrypt" -> functions.decrypt(value)
            else -> return database.query(query, bindArgs)
        }
        return MatrixCursor(arrayOf("sqlcipher_vle_$name")).apply { addRow(arrayOf<Any?>(result)) }
    }

    private companion object {
        val CALL = Regex("(?i)select sqlcipher_vle_(\\w+)\\(\\?\\)")
    }
}

internal class ValueFunctions(key: ByteArray) {
    private val digest = MessageDigest.getInstance("SHA-512").digest(key)
    private val cipherKey = SecretKeySpec(digest, 0, 32, "AES")
    private val macKey = SecretKeySpec(digest, 32, 32, "HmacSHA512")
    private val random = SecureRandom()

    fun hmac(value: ByteArray): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(digest, "HmacSHA256"))
        doFinal(value)
    }

    fun encrypt(value: ByteArray): ByteArray {
        val iv = ByteArray(16).also(random::nextBytes)
        val body = iv + cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value)
        return body + mac(body)
    }

    fun decrypt(value: ByteArray): ByteArray? {
        if (value.size < 16 + 16 + 64) return null
        val body = value.copyOfRange(0, value.size - 64)
        if (!MessageDigest.isEqual(mac(body), value.copyOfRange(value.size - 64, value.size))) return null
        return cipher(Cipher.DECRYPT_MODE, body.copyOfRange(0, 16)).doFinal(body, 16, body.size - 16)
    }

    private fun cipher(mode: Int, iv: ByteArray) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, cipherKey, IvParameterSpec(iv))
    }

    private fun mac(body: ByteArray): ByteArray = Mac.getInstance("HmacSHA512").run {
        init(macKey)
        doFinal(body)
    }
}
