/*
 * Adds the link to open to the shared action fields, and Parceler keeps the model Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.general.Link
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that opens a link.
 */
@Parcel
open class LinkActionModel : BaseActionModel() {
    /**
     * Stays null when the JSON has no "Link" key.
     */
    @c_2("Link")
    var link: Link? = null
}
