/*
 * Binds one form input to a data-binding layout, first passing it with the view model and handler
 * to the base holder's announceIfPending, then filling the binding.
 */
package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.ParameterBindingBase
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import theme.ThemeColors

class BindingInputViewHolder(
    private val binding: ParameterBindingBase,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler,
) : BaseInputViewHolder(binding) {

    override fun bind(
        inputValue: InputValue,
        showSubTitle: Boolean,
        showNextButton: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        val input = inputValue.input
        super.announceIfPending(input, viewModel, mainThreadHandler)
        binding.itemLiveData = themeColorsLiveData
        binding.input = input
        // The lifecycle owner lets the binding observe the theme colors LiveData; with a null
        // owner it gets no updates.
        binding.lifecycleOwner = lifecycleOwner
        // Flushes now rather than on the next frame, so the views show this input before bind
        // returns.
        binding.executePendingBindings()
    }
}
