/*
 * Room migration from schema 2 to 3 that rebuilds the Notification table. Every old row is read
 * through a cursor into a NotificationEntity; then the table is dropped, recreated with four
 * columns, and each entity is inserted back. The reading helpers assemble the layout, redirection
 * and scalar fields from the old flat columns. NotificationMapper turns the assembled wrapper into
 * an entity, and toContentValues flattens it into the new row shape, with the payload stored as
 * Gson JSON.
 */
package app.db.migrations

import android.content.ContentValues
import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.NotificationEntity
import com.zennetec.mobilesky.database.app.NotificationMapper
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotification.Layout
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper.Payload
import java.util.Calendar
import java.util.Date

class NotificationMigration(private val gson: Gson) : Migration(2, 3) {

    /**
     * Column names are the prefix plus a suffix, so "status_" reads status_label,
     * status_background_color and status_fontColor; any of the three may be null.
     */
    private fun readDetails(cursor: Cursor, prefix: String): Layout.Details {
        val label = readColumn(cursor, "${prefix}label")
        val backgroundColor = readColumn(cursor, "${prefix}background_color")
        val fontColor = readColumn(cursor, "${prefix}fontColor")
        return Layout.Details(label, Layout.Details.Style(backgroundColor, fontColor))
    }

    /**
     * Four detail groups are read, one for each column prefix, in the order the Layout constructor
     * takes them.
     */
    private fun readLayout(cursor: Cursor): Layout {
        val status = readDetails(cursor, "status_")
        val id = readDetails(cursor, "id_")
        val desc = readDetails(cursor, "desc_")
        val additionalInfo = readDetails(cursor, "additionalInfo_")
        return Layout(status, id, desc, additionalInfo)
    }

    /**
     * The redirection column holds JSON text that Gson parses into a Redirection; an SQL NULL
     * gives no redirection.
     */
    private fun readRedirection(cursor: Cursor): Redirection? {
        val json = readColumn(cursor, "redirection")
        return if(json != null) {
            gson.fromJson(json, Redirection::class.java)
        } else {
            null
        }
    }

    /**
     * Returns null for an SQL NULL, so each caller can choose its own default.
     */
    private fun readColumn(cursor: Cursor, columnName: String): String? {
        val columnIndex = cursor.getColumnIndex(columnName)
        return if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
    }

    private fun readNotification(cursor: Cursor): NotificationEntity {
        // Missing text fields become empty strings, while link and redirection stay nullable.
        val instanceId = readColumn(cursor, "instanceId") ?: ""
        val instanceName = readColumn(cursor, "instanceName") ?: ""
        val message = readColumn(cursor, "message") ?: ""
        val redirection = readRedirection(cursor)
        val link = readColumn(cursor, "link")
        val dateReceivedOrNull = cursor.getColumnIndex("dateReceived").let {
            if (cursor.isNull(it)) null else cursor.getLong(it)
        }
        // A NULL date falls back to the current time, so every migrated row gets a timestamp.
        val dateReceived = dateReceivedOrNull
            ?: Calendar.getInstance().timeInMillis
        // The old column stores unread state, and read means "not exactly 1": a value of 1 gives
        // false, while 0 or NULL both give true.
        val isRead = cursor.getColumnIndex("isUnread").let {
            if (cursor.isNull(it)) null else cursor.getInt(it)
        } != 1
        val layout = readLayout(cursor)
        // The same isRead value and date go both inside the payload and to the wrapper itself.
        return NotificationMapper.toEntity(PushNotificationWrapper(
            Payload(
                PushNotification(
                    notificationLayout = layout,
                    dateReceived = dateReceived,
                    isRead = isRead,
                    instanceId = instanceId,
                    instanceName = instanceName,
                    message = message,
                    redirection = redirection,
                    link = link
                )
            ),
            isRead,
            Date(dateReceived)
        ))
    }

    private fun toContentValues(entity: NotificationEntity): ContentValues {
        val values = ContentValues()
        values.put("mobileRequestId", entity.mobileRequestId)
        values.put("sentOn", entity.sentOn.time)
        values.put("isRead", if(entity.isRead) 1 else 0)
        // The whole wrapper is stored as one JSON string, serialized with its declared type.
        values.put("pushNotification", gson.toJson(entity.pushNotification, PushNotificationWrapper::class.java))
        return values
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("SELECT * FROM Notification")
        val notifications = mutableListOf<NotificationEntity>()
        // All rows are buffered in memory first, because the old table is dropped before anything
        // is written back.
        if(cursor.moveToFirst()) {
            do {
                notifications.add(readNotification(cursor))
            } while(cursor.moveToNext())
        }
        cursor.close()
        database.execSQL("DROP TABLE Notification")

        // The new schema holds the entity key, the send time in milliseconds, a 0/1 read flag and
        // the JSON payload.
        database.execSQL("""CREATE TABLE Notification (
    mobileRequestId TEXT PRIMARY KEY NOT NULL,
    sentOn INTEGER NOT NULL DEFAULT 0,
    isRead INTEGER NOT NULL DEFAULT 0,
    pushNotification TEXT NOT NULL DEFAULT ''
)""")

        notifications.forEach {
            database.insert("Notification", 5, toContentValues(it))
        }

        timber.log.Timber.d("${notifications.size} notifications added to the 'Notification' table")
    }
}
