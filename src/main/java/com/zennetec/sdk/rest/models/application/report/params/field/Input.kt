package com.zennetec.sdk.rest.models.application.report.params.field

import com.google.gson.annotations.SerializedName

/**
 * How a parameter is entered: the control the parameter screen shows for it.
 */
class Input {
    @SerializedName("Type")
    var type: String? = null

    /**
     * The control named by [type]; a name the app does not know gives UNSUPPORTED.
     */
    val inputType: InputType
        get() = InputType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: InputType.UNSUPPORTED

    enum class InputType {
        UNSUPPORTED,
        CHECK_BOX,
        TEXT_BOX,
        LIST_PICKER,
        SEARCH_LIST_PICKER,
        INLINE_TEXT_FIELD,
        INLINE_TEXT_VIEW,
        INLINE_DATE_PICKER,
        INLINE_DATE_TIME_PICKER,
        IMAGE_PICKER,
        QR,
        SIGNATURE_PICKER,
        /** The device's location, read when the screen opens (needs the location permission). */
        GPS,
        /** A sub-form: its grouped fields, entered on their own screen like a multi-entry param's. */
        SUB_FORM
    }
}
