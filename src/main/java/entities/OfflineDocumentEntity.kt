package entities

import androidx.room.Entity

/**
 * A document of the offline cache as JSON text. A document of an incremental payload is stored
 * with isPending set until the payload is saved whole.
 */
@Entity(tableName = "OfflineDocument", primaryKeys = ["id", "isPending"])
data class OfflineDocumentEntity(
    val id: String,
    var documentJson: String,
    val isPending: Boolean
)
