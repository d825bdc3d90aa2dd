/*
 * Declares two suspending entry points: one binds a reservation flow into a FrameLayout, and the
 * other shows a parameter dialog through a FragmentManager. Both must be called from a coroutine.
 */
package indoormap.reservation.conductor

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.injection.app.ParameterViewModel
import oj.CustomMapViewModel
import app.databinding.ParameterProgressBinding
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface ReservationBinder {

    /**
     * Only the FrameLayout is non-null. Implementations must cope with every view model, the
     * progress binding, the input or the lifecycle owner being null.
     */
    suspend fun bindReservation(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ParameterProgressBinding?,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner?
    )

    /**
     * Takes only the wrapper and parameter view models, both nullable, plus the FragmentManager.
     */
    suspend fun showParameterDialog(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        fragmentManager: FragmentManager
    )
}
