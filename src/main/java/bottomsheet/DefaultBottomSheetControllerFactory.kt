/*
 * Supplies the standard factory, building a BottomSheetControllerImpl that takes over the Material
 * behavior of the given view.
 */
package bottomsheet

import android.view.View

class DefaultBottomSheetControllerFactory : BottomSheetControllerFactory {
    override fun <BottomSheetView : View> createController(
        bottomSheetView: BottomSheetView,
    ): BottomSheetController {
        return BottomSheetControllerImpl(
            bottomSheetView = bottomSheetView,
        )
    }
}
