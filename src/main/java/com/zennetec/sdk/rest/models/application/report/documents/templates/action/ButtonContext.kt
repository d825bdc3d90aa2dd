package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Where on the screen the button that carries an action sits (for analytics).
 */
@Parcelize
data class ButtonContext(
    @c_2("UiLocation")
    val uiLocation: String? = null,
) : Parcelable
