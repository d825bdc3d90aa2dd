package app.entities

import androidx.room.Entity

/** An ALP feed of the offline cache as JSON text; isPending as for documents. */
@Entity(tableName = "OfflineAlpFeed", primaryKeys = ["id", "isPending"])
data class OfflineAlpFeed(
    val id: String,
    var feedJson: String,
    val isPending: Boolean
)
