package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.parcelize.Parcelize

/**
 * Represents additional attributes of a note.
 */
@Parcelize
data class NoteAttributes(
    /**
     * The generative AI state of the note.
     */
    @c_2("GenAIState")
    val genAIState: String? = null,

    /**
     * The field label for generative AI.
     */
    @c_2("GenAIFieldLabel")
    val genAIFieldLabel: String? = null,

    /**
     * The UI rule action identifier associated with the note.
     */
    @c_2("UIRuleActionId")
    val uIRuleActionId: String? = null
) : Parcelable
