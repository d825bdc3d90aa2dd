/*
 * Creates Room databases backed by the SQLCipher open-helper factory, loading the native library
 * when the factory is constructed. build forces an immediate open. If opening throws
 * SQLiteException, the database file is deleted and built again, and its data is lost.
 */
package app.storage

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.annotation.CheckResult
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import timber.log.Timber

class RoomDatabaseFactory(
        private val context: Context,
        private val factory: SupportOpenHelperFactory,
        initializer: NativeLibraryLoader
) {

    init {
        // Runs once per factory, before any build call can reach native SQLCipher code.
        initializer.loadLibrary()
    }

    @CheckResult
    fun <E : RoomDatabase> build(
            clazz: Class<E>,
            name: String,
            vararg migrations: Migration
    ): E {
        return buildOrRecreate(name,
                createBuilder(clazz, name)
                    .addMigrations(*migrations)
        )
    }

    fun <E : RoomDatabase> buildOrRecreate(
            name: String,
            builder: RoomDatabase.Builder<E>
    ): E {
        var first: E? = null
        return try {
            // Room opens lazily, so the SELECT 1 probe forces the open and brings a bad key or
            // corrupt file to light here, inside the try.
            builder.build().also {
                first = it
                // trigger side effect for opening database
                it.query("SELECT 1", null).close()
            }
        } catch (e: SQLiteException) {
            // first is set only if build() returned; closing it frees that instance before its
            // file is deleted.
            first?.close()
            Timber.e(e, "About to delete database $name")
            context.deleteDatabase(name)
            Timber.i("About to build database $name again")
            // The rebuilt instance is not probed, so a second failure appears on its first query.
            builder.build()
        }
    }

    fun <E : RoomDatabase> createBuilder(
            clazz: Class<E>,
            name: String
    ): RoomDatabase.Builder<E> =
            Room.databaseBuilder(context, clazz, name)
                    .allowMainThreadQueries()
                    .openHelperFactory(factory)

    companion object {
        private val SQLITE_HEADER: ByteArray = "SQLite format ".toByteArray()
    }
}
