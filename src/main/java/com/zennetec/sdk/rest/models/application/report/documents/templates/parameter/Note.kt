package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Represents a note on a parameter page.
 */
@Parcelize
data class Note(
    /**
     * The unique identifier of the note.
     */
    @c_2("Id")
    val id: String? = null,

    /**
     * The type of the note.
     */
    @c_2("OneExtendType")
    val oneExtendType: String? = null,

    /**
     * Additional attributes of the note.
     */
    @c_2("Attributes")
    val attributes: NoteAttributes? = null,

    /**
     * The icon displayed in the note.
     */
    @c_2("Icon")
    val iconModel: IconModel? = null,

    /**
     * The action available on the note.
     */
    @c_2("ParameterAction")
    val parameterAction: ParameterAction? = null
) : Parcelable
