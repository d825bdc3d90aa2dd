package com.zennetec.mobilesky.ui.params

import android.content.Context
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.Input
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Builds the values of a parameter screen from its fields: one value per field, of the kind the
 * field's type and input ask for, taking a given value of the same id where there is one.
 */
object ParamValueFactory {

    /**
     * The value of one field: [value] when it is given, else an empty value of the field's kind
     * under the field's id (grouped fields get one empty value per sub-field).
     */
    @JvmStatic
    fun create(value: ParamValue<*>?, field: ParamFieldModel): ParamValue<*> {
        if (value != null) return value
        val id = field.id
        return when {
            field.isMultiEntry -> MultiEntryParamValue(id)
            !field.groupedFields.isNullOrEmpty() ->
                GroupedParamValue(id, field.groupedFields.orEmpty().mapTo(ArrayList()) { create(null, it) })
            field.input?.inputType == Input.InputType.INLINE_DATE_PICKER ||
                field.input?.inputType == Input.InputType.INLINE_DATE_TIME_PICKER -> DateParamValue(id)
            else -> when (field.paramType) {
                ParamType.BOOLEAN -> BooleanParamValue(id)
                ParamType.NUMERIC -> IntegerParamValue(id)
                ParamType.DECIMAL -> DecimalParamValue(id)
                ParamType.LIST, ParamType.SEARCH_LIST -> ListParamValue(id)
                ParamType.IMAGE -> ImageParamValue(id)
                else -> StringParamValue(id)
            }
        }
    }

    /**
     * One value per field, in the fields' order; [values] seeds the fields whose id they carry.
     */
    @JvmStatic
    fun buildParamValues(
        context: Context?,
        fields: List<ParamFieldModel>?,
        values: List<ParamValue<*>>?
    ): List<ParamValue<*>> = fields.orEmpty().map { field ->
        create(values?.firstOrNull { it.getId() != null && it.getId() == field.id }, field)
    }

    @JvmStatic
    fun createParamValues(
        context: Context?,
        fields: List<ParamFieldModel>?,
        values: List<ParamValue<*>>?
    ): List<ParamValue<*>> = buildParamValues(context, fields, values)

    @JvmStatic
    fun createValues(
        context: Context?,
        fields: List<ParamFieldModel>?,
        values: List<ParamValue<*>>?
    ): List<ParamValue<*>> = buildParamValues(context, fields, values)

    /**
     * Replaces the values of [values] whose id an [external] value carries; external values of
     * other ids are added after them.
     */
    @JvmStatic
    fun mergeParamValues(values: List<ParamValue<*>>, external: List<ParamValue<*>>): List<ParamValue<*>> {
        val merged = values.map { value -> external.firstOrNull { it.getId() == value.getId() } ?: value }
        return merged + external.filter { ext -> values.none { it.getId() == ext.getId() } }
    }

    @JvmStatic
    fun hasParamFields(fields: List<*>?): Boolean = !fields.isNullOrEmpty()

    /**
     * Whether the user has to see a parameter screen: some field has an input the screen can show.
     */
    @JvmStatic
    fun requiresParamScreen(fields: List<ParamFieldModel>?): Boolean =
        fields.orEmpty().any { it.input != null && it.input?.inputType != Input.InputType.UNSUPPORTED }

    @JvmStatic
    fun requiresParams(fields: List<ParamFieldModel>?): Boolean = requiresParamScreen(fields)

    /** Whether some field reads the device's location, so the permission is asked for first. */
    @JvmStatic
    fun requiresLocationPermission(fields: List<ParamFieldModel>?): Boolean =
        fields.orEmpty().any { it.input?.inputType == Input.InputType.GPS }

    /**
     * Whether the form is one single-entry text field, which a text dialog can ask for in place
     * of the parameter screen.
     */
    @JvmStatic
    fun isSingleTextField(form: ParamFormNetworkModel?): Boolean {
        val field = form?.fields?.singleOrNull() ?: return false
        val type = field.input?.inputType
        return !field.isMultiEntry && (type == Input.InputType.TEXT_BOX || type == Input.InputType.INLINE_TEXT_FIELD)
    }
}
