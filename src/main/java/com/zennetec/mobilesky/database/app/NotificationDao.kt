/*
 * Declares the Notification table's operations, which Room implements in NotificationDao_Impl:
 * insert, delete by request id, delete all, and read every row.
 */
package com.zennetec.mobilesky.database.app

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The stored push notifications. A notification saved again replaces its row. */
@Dao
interface NotificationDao {
    /**
     * REPLACE removes the row that has the same mobileRequestId and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationEntity)

    @Query("DELETE FROM Notification WHERE mobileRequestId = :mobileRequestId")
    fun delete(mobileRequestId: String)

    @Query("DELETE FROM Notification")
    fun clear()

    @Query("SELECT * FROM Notification")
    fun getAll(): List<NotificationEntity>
}
