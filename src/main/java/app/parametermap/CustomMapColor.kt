package app.parametermap

/** Mapping values used to retrieve the current theme colors to be applied to the custom map */
enum class CustomMapColor {

    /**
     * Each value maps to one ThemeColors field through CustomMapColorResolver. Unselected uses the
     * background colour.
     */
    Available,
    Focused,
    Selected,
    Unselected
}
