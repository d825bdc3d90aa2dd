/*
 * Defines the fixed set of user actions the bottom sheet can report, with one singleton per button
 * the view manager wires up.
 */
package fentelin.bottomsheet

sealed class BottomSheetAction {
    object GetDirectionsAction : BottomSheetAction()

    object ViewStepsAction : BottomSheetAction()

    object ViewMapAction : BottomSheetAction()

    object DirectionsAction : BottomSheetAction()

    object EditLocationAction : BottomSheetAction()

    object CustomAction : BottomSheetAction()

    object CustomMoreAction : BottomSheetAction()
}
