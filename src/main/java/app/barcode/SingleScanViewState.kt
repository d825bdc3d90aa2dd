package app.barcode

import barcode.input.BarcodeItem

data class SingleScanViewState(val barcodeItem: BarcodeItem = BarcodeItem(),
                               val fullScreen: Boolean = true,
                               val scannerDisabled: Boolean? = null){

    /**
     * The overlay shows only when not full screen and inputString is blank.
     */
    fun shouldShowOverlay(): Boolean {
        return barcodeItem.inputString.isBlank() && !fullScreen
    }
}
