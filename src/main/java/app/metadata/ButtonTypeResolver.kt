/*
 * Maps a cached button's Type string to its LinkType, returning null when the button isn't cached
 * or no LinkType value matches.
 */
package app.metadata

class ButtonTypeResolver(private val repository: MetadataRepository) {
    fun findButtonType(buttonId: String): LinkType? {
        val buttonElement = repository.getElement(
            elementType = MetadataType.BUTTON.value,
            id = buttonId,
        ) ?: return null

        val type = buttonElement.asJsonObject["Type"].asString
        return LinkType.values().find {
            it.value == type
        }
    }
}
