/*
 * Callbacks a parameter screen implements to show, hide, enable, check, fill and remove inputs and
 * fields, and to show dialogs and messages. It also receives a full input list with its flow
 * values. Fields are addressed by name, inputs by their Input object.
 */
package app.injection.app

import app.indoormap.parameters.InputAdapterItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface ParameterListener {
    fun showInput(input: Input)
    fun showDialog(inputAdapterItem: InputAdapterItem)
    fun removeInput(input: Input)
    fun setFieldVisible(name: String, isVisible: Boolean)
    fun setInputs(inputs: List<Input>, inputsFlow: String?, inputFlowForm: String?)
    fun setFieldEnabled(name: String, isEnabled: Boolean)
    fun setInputValue(input: Input, value: Any?)
    fun setInputVisible(input: Input, isVisible: Boolean)
    fun showMessage(message: String)
    fun setFieldChecked(name: String, isChecked: Boolean)
}
