package app.db.migrations

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.database.app.AppTypeConverter
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app database opened over a version-2 file: each flat notification row becomes one stored as
 * JSON, unread when isUnread was 1; the DAO deletes it by request id. The file has its own name: the app start
 * may open its own database at the same time.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationMigrationTest {

    @Test
    fun flatRowsBecomeJsonNotificationsTheDaoDeletes() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("migrated-app-db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            val layout = listOf("status_", "id_", "desc_", "additionalInfo_")
                .joinToString { "${it}label TEXT, ${it}background_color TEXT, ${it}fontColor TEXT" }
            db.execSQL("CREATE TABLE Notification (instanceId TEXT, instanceName TEXT, message TEXT, " +
                "redirection TEXT, link TEXT, dateReceived INTEGER, isUnread INTEGER, $layout)")
            db.execSQL("INSERT INTO Notification (instanceId, message, dateReceived, isUnread, status_label) " +
                "VALUES ('i1', 'Hello', 1000, 1, 'New')")
            db.version = 2
        }
        val gson = Gson()
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "migrated-app-db")
            .addTypeConverter(AppTypeConverter(gson))
            .addMigrations(NotificationMigration(gson))
            .allowMainThreadQueries()
            .build()

        val json = database.query("SELECT isRead, pushNotification FROM Notification", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
            it.getString(1)
        }
        val notification = gson.fromJson(json, PushNotificationWrapper::class.java)
        assertEquals("Hello", notification.data.message)
        assertEquals("New", notification.statusLabel)
        assertFalse(notification.isRead)

        // The old rows have no request id: they are kept under "".
        database.pushNotificationsDao().delete("")
        assertEquals(0, database.query("SELECT COUNT(*) FROM Notification", null).use { it.moveToFirst(); it.getInt(0) })
    }
}
