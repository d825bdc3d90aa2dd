/*
 * Pairs a reference list entry with a mutable selection flag for the floor switcher rows.
 */
package app.parametermap

import app.document.model.ReferenceListItem

data class ParameterCustomMapFloorSwitcherItem(
    val referenceListItem: ReferenceListItem?,
    var isSelected: Boolean
)
