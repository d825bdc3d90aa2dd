package app.form.parameter

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.ParameterBindingBase
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import theme.ThemeColors

/**
 * An attachment input: the binding shows the files the view model holds for it (it observes them
 * through the lifecycle owner) and sends the add and remove taps to the form listener.
 */
class AttachmentViewHolder(
    private val binding: ParameterBindingBase,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: ParameterViewModel?,
    private val mainThreadHandler: Handler
) : BaseInputViewHolder(binding) {

    override fun bind(
        inputValue: InputValue,
        showSubTitle: Boolean,
        showNextButton: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        binding.input = inputValue.input
        binding.itemLiveData = themeColorsLiveData
        binding.lifecycleOwner = lifecycleOwner
        announceIfPending(inputValue.input, viewModel, mainThreadHandler)
        binding.executePendingBindings()
    }
}
