/*
 * Turns a loosely typed value map into the values for a catalog-style card, and into a plain-text
 * and an accessibility string for the same card. Every entry is read by key with a safe cast, so a
 * missing or wrongly typed entry becomes null instead of throwing.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

@NowChatScope
class CatalogCardNDSOutputCard : DefaultOutputCard() {

    companion object {
        const val TEMPLATE_NAME = "CatalogCardNDS"
    }

    override fun buildCardValues(cardValues: Map<String, Any?>, isEvenPosition: Boolean, feedbackType: FeedbackType?, callback: (CardAction) -> Unit): DefaultCard.CardValues {
        val identifier = cardValues["identifier"] as? String
        val header = cardValues["header"] as? String
        val description = cardValues["description"] as? String
        val cardSize: Int? = if (isEvenPosition) null else 2
        val imageUrl = cardValues["image"] as? String
        var networkImage: DefaultCard.CardImage.NetworkImage? = null
        // The image is built only when an image URL string is present, and its alt text falls back
        // to an empty string.
        if (imageUrl != null) {
            val imageAlt = cardValues["imageAlt"] as? String ?: ""
            networkImage = DefaultCard.CardImage.NetworkImage(imageUrl, imageAlt)
        }
        // Each field entry is either a map or null, and a null entry is skipped further down.
        val fields = cardValues["fields"] as? List<Map<String, Any?>?>
        var cardOptionKeyValueField: MutableList<Pair<String, String>>? = null
        // When the key is absent, fields stays null; an empty list gives an empty list.
        if (fields != null) {
            cardOptionKeyValueField = mutableListOf()
            fields.forEach { field ->
                val fieldName = field?.get("fieldLabel") as? String
                val fieldValue = field?.get("fieldValue") as? String
                // A pair is kept only if both label and value are strings, so a label "Size" with
                // the number 10 as its value is dropped.
                val valueString = if (fieldName == null || fieldValue == null) {
                    null
                } else {
                    fieldName to fieldValue
                }
                if (valueString != null) {
                    cardOptionKeyValueField.add(valueString)
                }
            }

        }
        val footerButton = DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues)
        // Feedback is shown only on even positions; odd positions always get null.
        val builtValues =
            DefaultCard.CardValues(
                callback,
                identifier,
                headerTitle = header,
                description = description,
                image = networkImage,
                fields = cardOptionKeyValueField,
                footerButton = footerButton,
                feedbackType = if (isEvenPosition) feedbackType else null,
            )
        return builtValues
    }

    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {
        val stringBuilder = StringBuilder()
        val identifier = cardValues["identifier"] as? String
        // A missing value is appended as the text "null", so each of the three lines is always
        // written.
        stringBuilder.append(identifier).append('\n')
        val header = cardValues["header"] as? String
        stringBuilder.append(header).append('\n')
        val description = cardValues["description"] as? String
        stringBuilder.append(description).append('\n')
        return stringBuilder.toString()
    }
    /**
     * Leaves out the identifier and ends without a trailing newline.
     */
    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        val stringBuilder = StringBuilder()
        val header = cardValues["header"] as? String
        stringBuilder.append(header).append('\n')
        val description = cardValues["description"] as? String
        stringBuilder.append(description)
        return stringBuilder.toString()
    }
}
