/*
 * Abstracts creating a BottomSheetController bound to any given View subtype.
 */
package bottomsheet

import android.view.View

interface BottomSheetControllerFactory {

    fun <BottomSheetView : View> createController(
        bottomSheetView: BottomSheetView,
    ): BottomSheetController
}
