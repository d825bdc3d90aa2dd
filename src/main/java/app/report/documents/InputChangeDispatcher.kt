/*
 * Routes an input change to its handler, either immediately or through the shared debouncer,
 * depending on the input's type.
 */
package app.report.documents

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType

class InputChangeDispatcher(
    private val debouncer: ChangeDebouncer
) {
    fun dispatchInputChange(
        documentKey: DocumentKey,
        input: Input,
        onChangeHandler: (documentKey: DocumentKey, changedInputName: String?) -> Unit
    ) {
        // Typed inputs are debounced, all other inputs are dispatched right away.
        if (input.type in DEBOUNCED_INPUT_TYPES) {
            // STRING and NUMBER changes share one debouncer, so this handler may never run if a
            // later change from any input replaces it within the window.
            debouncer.submitChange(documentKey, input.name) { key, changedInputName ->
                onChangeHandler.invoke(key, changedInputName)
            }
        } else {
            // Runs synchronously, before dispatchInputChange returns.
            onChangeHandler.invoke(documentKey, input.name)
        }
    }

    companion object {
        private  val DEBOUNCED_INPUT_TYPES = listOf(
            InputType.STRING,
            InputType.NUMBER
        )
    }
}
