package app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user client of the offline cache as JSON text; id 0 inserts a new row. */
@Entity(tableName = "OfflineUserClient")
data class OfflineUserClient(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var userClientJson: String?,
    val isPending: Boolean
)
