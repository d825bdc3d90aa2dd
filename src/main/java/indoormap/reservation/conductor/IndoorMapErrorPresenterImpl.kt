/*
 * Turns an IndoorMapReservationsError into either a dialog or an inline view. Both methods switch
 * on the error with an exhaustive when, so each error value has its own dialog factory and its own
 * inflater from the injected helper.
 */
package indoormap.reservation.conductor

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.ParameterProgressBinding
import injection.IndoorMapErrorDialogs
import injection.NoReservableItemsDialogs

class IndoorMapErrorPresenterImpl(private val indoorMapDataBindingHelper: LocationPickerViews) :
    IndoorMapErrorPresenter {
    override fun showErrorDialog(indoorMapReservationsViewError: IndoorMapReservationsError, fragmentManager: FragmentManager) {
        // Each branch pairs a fresh dialog with that dialog type's TAG. The same tag both adds the
        // dialog and names its back stack entry, so pressing back pops it.
        val (dialog, tag) = when (indoorMapReservationsViewError) {
            IndoorMapReservationsError.IndoorMapError -> IndoorMapErrorDialogs.run {
                newInstance() to TAG
            }
            IndoorMapReservationsError.NoReservableItems -> NoReservableItemsDialogs.run {
                newInstance() to TAG
            }
        }
        fragmentManager.beginTransaction()
            .add(dialog, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun showErrorView(
        indoorMapReservationsViewError: IndoorMapReservationsError,
        parentBinding: ParameterProgressBinding,
        viewGroup: ViewGroup
    ) {
        // The content is inflated before the container is cleared, so if inflation throws, the old
        // views stay in place.
        val contentBinding = when (indoorMapReservationsViewError) {
            IndoorMapReservationsError.IndoorMapError ->
                indoorMapDataBindingHelper.inflateLocationPicker(viewGroup.context)
            IndoorMapReservationsError.NoReservableItems ->
                indoorMapDataBindingHelper.inflateLocationPickerItem(viewGroup.context)
        }
        viewGroup.removeAllViews()

        indoorMapDataBindingHelper.setProgressVisible(parentBinding, false)
        viewGroup.addView(contentBinding.root)
    }
}
