package app.barcode

import barcode.input.BarcodeItem
import ly.o_2

data class SingleScanViewState(val barcodeItem: BarcodeItem = BarcodeItem(),
                               val setFullScreen: Boolean = true,
                               val isScannerDisabled: Boolean? = null){

    /**
     * The overlay shows only when not full screen and o_2.C holds for inputString.
     */
    fun shouldShowOverlay(): Boolean {
        return o_2.C(barcodeItem.inputString) && !setFullScreen
    }
}
