/*
 * Focus target cycled by resolveFocus. No branch there ever returns None.
 */
package app.indoormap.wayfindingfocus

public enum class FentelinLocationFocus {
    None,

    UserLocationOnly,

    DestinationOnly,
}
