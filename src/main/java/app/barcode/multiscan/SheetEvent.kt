package app.barcode.multiscan

/**
 * The multi-scan sheet's tab the user picked: collapsing the sheet shows the camera, expanding it
 * shows the scanned values.
 */
sealed class SheetEvent {
    object Collapse : SheetEvent()

    object Expand : SheetEvent()
}
