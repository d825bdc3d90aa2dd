/*
 * Holds an input together with its current, mutable and nullable value.
 */
package app.indoormap.parameters

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

data class InputValue(
    val input: Input,
    var value: Any?
)
