/*
 * Defines the two ways a reservation error reaches the user: a dialog added through a fragment
 * manager, or a replacement view placed in a container.
 */
package indoormap.reservation.conductor

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.ParameterProgressBinding

interface IndoorMapErrorPresenter {
    fun showErrorDialog(
        indoorMapReservationsViewError: IndoorMapReservationsError,
        fragmentManager: FragmentManager
    )
    fun showErrorView(
        indoorMapReservationsViewError: IndoorMapReservationsError,
        parentBinding: ParameterProgressBinding,
        viewGroup: ViewGroup,
    )
}
