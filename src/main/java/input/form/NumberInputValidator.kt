/*
 * Validates typed numeric text against an input's min and max attributes and pushes the result to
 * the bound listeners. bind must be called first to supply the ParameterListener,
 * InputValueListener and Context. Until then no callbacks fire, and built error messages come back
 * empty unless the input has a custom message. validate works out a visibility flag and an error
 * message, then forwards the raw text as the new value whether or not it passed. It returns the
 * flag and the message as a pair.
 */
package input.form

import android.annotation.SuppressLint
import android.content.Context
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import app.indoormap.parameters.InputValueListener
import app.injection.app.ParameterListener
import resources.R
import app.dialogs2.ParameterValidator

class NumberInputValidator {
    /**
     * These three fields are set only through bind and stay null until it is called.
     */
    private var listener: ParameterListener? = null
    private var changeCallback: InputValueListener? = null
    private var context: Context? = null

    private fun parseMax(input: Input): Double? {
        // A missing or non-numeric bound becomes null here.
        return input.attributes?.max?.toDoubleOrNull()
    }

    private fun parseMin(input: Input): Double? {
        return input.attributes?.min?.toDoubleOrNull()
    }

    @SuppressLint("StringFormatInvalid")
    private fun buildRangeErrorMessage(min: Double?, max: Double?, customErrorMsg: String?): String {
        // A custom error message from the input's attributes takes precedence over the built
        // messages.
        if (customErrorMsg != null) {
            return customErrorMsg
        }

        // With a null max only the minimum is reported, with a null min only the maximum, and
        // otherwise both. A null Context yields "".
        return context?.run {
            when {
                max == null -> getString(R.string.invalid_min_value_with_filter_text, min)
                min == null -> getString(R.string.invalid_max_value_with_filter_text, max)
                else -> getString(R.string.invalid_range_with_filter_text, min, max)
            }
        } ?: ""
    }

    @SuppressLint("StringFormatInvalid")
    private fun buildIntegerRangeErrorMessage(min: Int?, max: Int?, customErrorMsg: String?): String {
        if (customErrorMsg != null) {
            return customErrorMsg
        }

        // This makes the same choice as the decimal version. The caller truncates the bounds to
        // Int, so a max of 9.9 is shown as 9.
        return context?.run {
            when {
                max == null -> getString(R.string.integer_range_error_minimum, min)
                min == null -> getString(R.string.integer_range_error_maximum, max)
                else -> getString(R.string.integer_range_error, min, max)
            }
        } ?: ""
    }

    fun bind(listener: ParameterListener?, changeCallback: InputValueListener?, context: Context?) {
        this.listener = listener
        this.changeCallback = changeCallback
        this.context = context
    }

    fun validate(input: Input, currentInput: String): Pair<Boolean, String?> {
        // Text such as "-" parses to null, and ParameterValidator.isWithinRange decides how a null
        // number is judged.
        val currentNumber = currentInput.toDoubleOrNull()
        val isWithinRange = ParameterValidator.isWithinRange(currentNumber, parseMin(input), parseMax(input))

        val isVisible: Boolean
        val errorMessage: String?

        if (isWithinRange) {
            errorMessage = null
            // An in-range value still counts as not visible while it ends in "." or "-", so "12."
            // returns false with no message.
            isVisible = !currentInput.endsWith(".") && !currentInput.endsWith("-")
        } else {
            errorMessage = if (input.attributes?.renderType == RenderType.INTEGER) {
                buildIntegerRangeErrorMessage(
                    parseMin(input)?.toInt(),
                    parseMax(input)?.toInt(),
                    input.attributes?.customErrorMessage
                )
            } else {
                buildRangeErrorMessage(
                    parseMin(input),
                    parseMax(input),
                    input.attributes?.customErrorMessage
                )
            }
            isVisible = false
            // Only out-of-range input triggers showMessage.
            listener?.showMessage(errorMessage)
        }

        // These three calls run on every validate, so the raw text is stored even when it failed
        // the range check.
        listener?.setInputVisible(input, isVisible)
        changeCallback?.onValueChanged(input, currentInput)
        listener?.setInputValue(input, currentInput)

        return isVisible to errorMessage
    }
}
