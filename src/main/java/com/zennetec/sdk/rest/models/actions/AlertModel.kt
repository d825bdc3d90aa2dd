/*
 * Holds an alert Gson reads from the "Title", "Body", "Type" and "Redirection" keys; being
 * Parcelable, it can travel between Android components.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A message the instance asks the app to show, with its severity and an optional redirection.
 */
@Parcelize
data class AlertModel(
    @c_2("Title")
    val title: String? = null,
    @c_2("Body")
    val body: String? = null,
    @c_2("Type")
    val type: AlertType? = null,
    @c_2("Redirection")
    val redirection: Redirection? = null,
) : Parcelable {

    /**
     * Builds an alert with no redirection by passing null explicitly.
     */
    constructor(title: String?, body: String?, type: AlertType?) : this(title, body, type, null)

    /**
     * The lowercase entry names equal their serialized values; the suppression silences the naming
     * check.
     */
    @Suppress("EnumEntryName")
    enum class AlertType {
        @c_2("error")
        error,

        @c_2("info")
        info,

        @c_2("success")
        success,

        @c_2("warning")
        warning,
    }
}
