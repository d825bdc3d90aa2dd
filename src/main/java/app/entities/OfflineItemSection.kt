package app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An item section feed of the offline cache as JSON text, by section name. */
@Entity(tableName = "ItemSectionFeed")
data class OfflineItemSection(
    @PrimaryKey
    val id: String,
    val itemSectionFeedJson: String
)
