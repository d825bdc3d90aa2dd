/*
 * Binds a form input that hosts an indoor-map reservation view. Each bind hides the parent section
 * label and applies the theme colours straight away. Once the lifecycle owner is at least created,
 * it resets the wrapper view model to the idle map-provider state on the IO dispatcher. It then
 * hands every view model, the binding and its map container to ReservationBinder.
 */
package app.form.parameter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.ParameterProgressBinding
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import oj.CustomMapViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import indoormap.reservation.conductor.MapProviderState
import indoormap.reservation.conductor.ReservationBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.ThemeColors

class ParameterIndoorMapReservationWrapperInlineViewHolder(
    val binding: ParameterProgressBinding,
    val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    val parameterCustomMapViewModel: CustomMapViewModel?,
    val parameterViewModel: ParameterViewModel?,
    val indoorMapReservationConductor: ReservationBinder,
    val lifecycleOwner: LifecycleOwner?,
    private val hideParentSectionLabel: () -> Unit,
) : BaseInputViewHolder(binding) {

    /**
     * The enabled and label flags are not used; the section label is always hidden.
     */
    override fun bind(
        inputValue: InputValue,
        isValueEnabled: Boolean,
        displayLabel: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        val input = inputValue.input
        hideParentSectionLabel.invoke()
        // With a null lifecycle owner nothing is launched, so the reservation is never bound.
        lifecycleOwner?.lifecycleScope?.launchWhenCreated {
            withContext(Dispatchers.IO) {
                // Resetting to Idle before bindReservation in the same block means each binding
                // starts from the idle provider state.
                indoorMapReservationWrapperViewModel?.onAction(MapProviderState.Idle)

                indoorMapReservationConductor.bindReservation(
                    indoorMapReservationWrapperViewModel = indoorMapReservationWrapperViewModel,
                    indoorMapReservationViewModel = indoorMapReservationViewModel,
                    parameterCustomMapViewModel = parameterCustomMapViewModel,
                    parameterViewModel = parameterViewModel,
                    binding = binding,
                    frameLayout = binding.mapLayoutContainer,
                    input = input,
                    lifecycleOwner = lifecycleOwner
                )
            }
        }
        // This runs synchronously, so the theme is applied before the launched binding work.
        binding.setThemeColors(themeColorsLiveData)
    }
}
