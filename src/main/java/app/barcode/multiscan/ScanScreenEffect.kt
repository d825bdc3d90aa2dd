/*
 * Lists the one-off commands the scan screen reacts to, such as showing, hiding, resetting or
 * pausing the scanner, moving the cursor and saving results, as a closed sealed set.
 */
package app.barcode.multiscan

import app.indoormap.parameters.InputValue

sealed class ScanScreenEffect {
    data class TweakScannerState constructor(
        val needResume: Boolean
    ) : ScanScreenEffect()

    data class MoveCursorByInputLabel(
        val inputLabel: String?
    ) : ScanScreenEffect()

    /**
     * These objects carry no data, so one shared instance serves each of these commands.
     */
    object ClearBarcodes : ScanScreenEffect()

    object ShowScanner : ScanScreenEffect()

    object HideScanner : ScanScreenEffect()

    object ResetScanner : ScanScreenEffect()

    data class SaveBarcodeList(
        val barcodeList: List<List<InputValue>>
    ) : ScanScreenEffect()

    object StopScanning : ScanScreenEffect()

    data class ShowScanButton(
        val label: String
    ) : ScanScreenEffect()

    data class HideScanButton(
        val label: String
    ) : ScanScreenEffect()
}
