package app.attachments

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An attachment of the offline cache: the URL it was downloaded from, the name of its file in the
 * offline file store and the content type the download reported.
 */
@Entity(tableName = "OfflineAttachment")
data class AttachmentEntry(
    @PrimaryKey val url: String,
    val fileName: String,
    val contentType: String?
)
