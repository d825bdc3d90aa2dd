/*
 * Receives an input together with its new, possibly null, value.
 */
package app.indoormap.parameters

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface InputValueListener {
    fun onValueChanged(input: Input, value: Any?)
}
