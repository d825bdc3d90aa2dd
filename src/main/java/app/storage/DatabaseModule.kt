package app.storage

import android.database.Cursor
import android.security.keystore.KeyProperties
import android.util.Base64
import app.environment.EnvironmentProvider
import app.storage.KeyStoreHelper2 as MobileScriptResult
import com.zennetec.storage.UtilityDatabase
import dagger.Module
import dagger.Provides
import java.io.File
import javax.crypto.SecretKeyFactory
import javax.inject.Named
import javax.inject.Singleton
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteCursorDriver
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteQuery
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import timber.log.Timber

@Module
class DatabaseModule {
    companion object {
        /**
         * Adapts any Cursor to JsonCursor and backs provideCursorWrapperFactory.
         */
        private fun wrapCursor(cursor: Cursor): JsonCursor = JsonCursor(cursor)

        /**
         * Builds a plain SQLCipher SQLiteCursor, so the singleton CursorFactory below yields the
         * default cursor type.
         */
        private fun createCursor(
                db: SQLiteDatabase,
                masterQuery: SQLiteCursorDriver,
                editTable: String?,
                query: SQLiteQuery
        ): Cursor = SQLiteCursor(db, masterQuery, editTable, query)

        /**
         * Only logs the database state and leaves the file as it is; reading isDatabaseIntegrityOk
         * queries the database itself.
         */
        private fun logDatabaseError(database: SQLiteDatabase) {
            Timber.d(
                    "Database error detected: isDatabaseIntegrityOk=${database.isDatabaseIntegrityOk}, " +
                            "isDbLockedByCurrentThread=${database.isDbLockedByCurrentThread}, " +
                            "isReadOnly=${database.isReadOnly}"
            )
        }
    }

    @Provides
    @Singleton
    fun provideFileVault(sqlCipherFileVault: EncryptedVault): FileVault =
            sqlCipherFileVault

    @Provides
    @Singleton
    fun providePreferenceProvider(securePreferenceProvider: SecurePreferenceProvider): EnvironmentPreferencesProvider {
        return securePreferenceProvider
    }

    @Provides
    @Singleton
    fun provideEnvironmentProvider(activeEnvironmentStatus: EnvironmentStatusStore): EnvironmentProvider<Environment2> =
            EnvironmentProvider(activeEnvironmentStatus.statusSubject)

    /**
     * Flag 0 is Base64.DEFAULT: the standard alphabet with + and /, padding, and a line break
     * every 76 output characters.
     */
    @Provides
    @Named(MobileScriptResult.BASE_64_SAFE)
    fun provideDefaultEncoder(): MobileScriptResult.Base64Encoder =
            object : MobileScriptResult.Base64Encoder {
                override fun encode(byteArray: ByteArray): String = Base64.encodeToString(byteArray, 0)
            }

    @Provides
    @Named(MobileScriptResult.BASE_64_LINE_SEPARATOR)
    fun provideLineEncoder(): MobileScriptResult.Base64Encoder =
            object : MobileScriptResult.Base64Encoder {
                // NO_WRAP drops all line breaks and URL_SAFE swaps + and / for - and _, so the
                // result fits on one line and inside URLs.
                override fun encode(byteArray: ByteArray): String =
                        Base64.encodeToString(byteArray, Base64.NO_WRAP or Base64.URL_SAFE)
            }

    /**
     * Singleton, so computeKeyHash runs once per component and its string is reused for every
     * later injection.
     */
    @Provides
    @Singleton
    fun provideDatabaseKey(secureDBKeyUtil: MobileScriptResult): String =
            secureDBKeyUtil.computeKeyHash()

    @Provides
    fun provideLicenseHook(@Named(MobileScriptResult.DATABASE_INTERNET_LICENSE) licenseKey: String): SQLiteDatabaseHook {
        return object : SQLiteDatabaseHook {
            /**
             * Runs before the key is applied: it sets one KDF iteration, then passes the license
             * to sqlcipher_vle_key as a bound parameter. A null connection skips both calls.
             */
            override fun preKey(connection: SQLiteConnection?) {
                connection?.execute("PRAGMA kdf_iter = 1;", emptyArray(), null)
                connection?.executeForString("select sqlcipher_vle_key(?, null, null, 1);", arrayOf(licenseKey),
                        null)
            }

            /**
             * Runs after keying and sets cipher_license from the same string, which is formatted
             * into the SQL text instead of bound as a parameter.
             */
            override fun postKey(connection: SQLiteConnection?) {
                val matrix = String.format("PRAGMA cipher_license = '%s';", licenseKey)
                connection?.executeForString(matrix, emptyArray(), null)
            }
        }
    }

    @Provides
    fun provideEncryptor(sqlCipherEncryptor: SqlCipherEncryptor): FileEncryptor =
            sqlCipherEncryptor

    @Provides
    @Named(MobileScriptResult.FILE_VAULT_DIRECTORY)
    fun provideVaultDirectory(@Named(MobileScriptResult.BASE_STORAGE_DIR) filesDir: File?): File {
        // A null filesDir makes File resolve FileVault on its own, as a relative path. mkdirs
        // returns false when the folder already exists, and that result is ignored, so an existing
        // folder is simply reused.
        val file = File(filesDir, "FileVault")
        file.mkdirs()
        return file
    }

    @Provides
    @Named(MobileScriptResult.TMP_FILE_DIRECTORY)
    fun provideTmpDirectory(@Named(
            MobileScriptResult.BASE_STORAGE_DIR) baseDir: File?): File {
        // Follows the same pattern as the vault folder: tmp under the base dir, created if absent,
        // with no report if mkdirs fails.
        val tmpDir = File(baseDir, "tmp")
        tmpDir.mkdirs()
        return tmpDir
    }

    @Provides
    fun provideCursorWrapperFactory(): JsonCursorFactory =
            JsonCursorFactory { cursor -> wrapCursor(cursor) }


    @Provides
    @Singleton
    fun provideCursorFactory(): SQLiteDatabase.CursorFactory =
            SQLiteDatabase.CursorFactory { db, masterQuery, editTable, query ->
                createCursor(db, masterQuery, editTable, query)
            }

    @Provides
    @Singleton
    @Named(MobileScriptResult.DATABASE_INTERNET_LICENSE)
    fun provideLicenseKey(): String =
            "OmNpZDp5ZXYuZ29sZGluQHNlcnZpY2Vub3cuY29tOnBsYXRmb3JtOjE2Mzg0OmV4cGlyZTpuZXZlcjp2ZXJzaW9uOjE6aG1hYzo4MDY5M2QxOWU1N2VhZDY4NWM1YjZmZDIzMWM1OTU5MTljM2Y5MjVj"

    @Provides
    @Singleton
    fun provideInitializer(sqlCipherInitializer: SqlCipherLoader): NativeLibraryLoader =
            sqlCipherInitializer

    /**
     * Creates a new HmacSHA256 factory from the AndroidKeyStore provider on each injection;
     * getInstance throws if that provider or algorithm is unavailable.
     */
    @Provides
    @Named(MobileScriptResult.KEY_FACTORY)
    fun provideKeyFactory(): SecretKeyFactory =
            SecretKeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore")

    @Provides
    fun provideOpenHelperFactory(@Named(
            MobileScriptResult.DATABASE_KEY) databaseKey: String, sqlCipherLicenseHook: SQLiteDatabaseHook?): SupportOpenHelperFactory {
        // The key bytes come from the platform default charset, which is UTF-8 on Android, so
        // equal strings always give the same passphrase bytes.
        val dbKey = databaseKey.toByteArray()
        return SupportOpenHelperFactory(dbKey, sqlCipherLicenseHook, false)
    }

    /**
     * Uses the file name UtilityDB and no migrations; if opening fails, RoomDatabaseFactory
     * deletes and recreates this file.
     */
    @Provides
    @Singleton
    fun provideUtilityDatabase(baseRoomBuilder: RoomDatabaseFactory): UtilityDatabase =
            baseRoomBuilder.build(UtilityDatabase::class.java, "UtilityDB")

    @Provides
    fun provideErrorHandler(): DatabaseErrorHandler =
            DatabaseErrorHandler { database -> logDatabaseError(database) }
}
