package app.indoormap.poisummary

/**
 * Represents the UI state of the Point of Interest (POI) Text View
 * @property selectedText the text to display
 * @property headerVisible whether the header is visible
 */
public data class PointOfInterestUiModel(
    val selectedText: String,
    val headerVisible: Boolean,
)
