package app.dialogs2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType

object ParameterValidator {
    /**
     * Returns whether this parameter document contains a GPS variable for input.
     *
     * This is only the case when the inputs list is empty and one of the variables is a
     * GPS variable.
     */
    fun ParameterDocumentProperties?.hasGpsVariable(): Boolean {
        if (this == null) {
            return false
        }

        // A template of any other type is treated as null.
        val template = embeddedParameterDocument?.content?.template as? ParameterTemplateModel

        // Any input disqualifies the document; a null template passes here but then yields false
        // below.
        if (!template?.allInputs.isNullOrEmpty()) {
            return false
        }

        return template?.variables?.any { it?.type == VariableType.GPS } ?: false
    }

    /**
     * Checks whether the given Double is within a range. If either min or max is null, the check
     * for that range is ignored.
     */
    fun isWithinRange(currentInput: Double?, min: Double?, max: Double?): Boolean {
        // Bounds are inclusive: with min 0.0 and max 10.0, 10.0 passes and 10.1 fails. A null
        // input always counts as within range.
        return if (currentInput != null) {
            when {
                min != null && max != null && (currentInput < min || currentInput > max) -> false
                min != null && currentInput < min -> false
                max != null && currentInput > max -> false
                else -> true
            }
        } else {
            true
        }
    }
}
