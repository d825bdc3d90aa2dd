/*
 * Binds a date-type input to its card: it calls the base class's announceIfPending, hands the
 * value to the loading helper, and shows text produced by DateValueFormatter. On every bind the
 * formatter first stores the value and then formats it.
 */
package app.form.parameter

import android.annotation.SuppressLint
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import app.resources2.OfflineModeController
import app.databinding.ParameterInputBindingBase
import theme.ThemeColors
import input.form.DateValueFormatter

class DateViewHolder(
    private val binding: ParameterInputBindingBase,
    private val mainThreadHandler: Handler,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val offlineModeTracker: OfflineModeController?,
    private val parameterDateItemHelper: DateValueFormatter,
    private val viewModel: ParameterViewModel?
) : BaseInputViewHolder(binding) {

    /**
     * Wraps parameterCard. It falls back to an empty MutableLiveData when there is no view model.
     */
    private val loadingHelper = ClientScriptAffectedInputViewHolder(
        binding.parameterCard,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel?.referenceNamesLiveData ?: MutableLiveData(),
        this,
        binding
    )

    @SuppressLint("SimpleDateFormat")
    override fun bind(
        inputValue: InputValue,
        isEditable: Boolean,
        isVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Runs on every bind, before any binding variables are set. The view model may be null.
        super.announceIfPending(inputValue.input, viewModel, mainThreadHandler)
        loadingHelper.setInputValue(inputValue)
        binding.input = inputValue.input
        binding.viewModel = loadingHelper

        parameterDateItemHelper.storeDateValue(inputValue)

        val context = binding.root.context

        // The formatter is given the view's context along with inputValue to produce the text.
        val formattedValue = parameterDateItemHelper.formatInputValue(inputValue, context)
        binding.source.text = formattedValue
        binding.itemLiveData = themeColorsLiveData
        binding.executePendingBindings()
    }
}
