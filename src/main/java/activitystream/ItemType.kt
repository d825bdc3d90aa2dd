/*
 * Maps view type integers to item kinds, so a list can tell its kinds of rows apart.
 */
package activitystream

enum class ItemType(val viewType: Int) {
    ItemNone(0),
    ItemNote(1),
    ItemAttachmentImage(2),
    ItemAttachmentVideo(3),
    ItemAttachmentOther(4),
    ItemFieldChange(5),
    ItemCollabChatDiscussion(6),
    ItemCollabChatTextMessage(7),
    ItemCollabChatMessageRich(8);

    /**
     * fromValue is the inverse of viewType: for example, 6 returns ItemCollabChatDiscussion, and
     * 0, like any value outside 1 to 8, falls through to ItemNone.
     */
    companion object {
        // Values without a matching item map to ItemNone
        fun fromValue(value: Int): ItemType = when (value) {
            1 -> ItemNote
            2 -> ItemAttachmentImage
            3 -> ItemAttachmentVideo
            4 -> ItemAttachmentOther
            5 -> ItemFieldChange
            6 -> ItemCollabChatDiscussion
            7 -> ItemCollabChatTextMessage
            8 -> ItemCollabChatMessageRich
            else -> ItemNone
        }
    }
}
