package com.zennetec.sdk.rest.models.application.report.documents.favorites

import app.accessibility4.Identifiable
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A screen the user saved as a favorite.
 */
data class FavoriteModel(
    @c_2("FavoriteId")
    val favoriteId: String? = null,
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("Title")
    var title: String? = null,
    @c_2("Context")
    val favoriteContext: FavoriteContext? = null,
    @c_2("Icon")
    val icon: IconModel? = null,
    @c_2("AvailableOffline")
    val isAvailableOffline: Boolean = false,
    /** When the user last opened the favorite, in ms; kept with the cached favorites. */
    @c_2("LastUsedDate")
    var lastUsedDate: Long? = null,
    /** When the favorite was saved, in ms; a favorite saved on this device is stamped now. */
    @c_2("CreatedDate")
    val creationDate: Long = System.currentTimeMillis(),
) : Identifiable {
    /** The saved-when text the favorites list shows, written when the list arrives. */
    @Transient
    var creationDateAsString: String? = null

    /** Favorites are kept and matched by their favorite id. */
    override val id: String
        get() = favoriteId.orEmpty()

    /** The params of the form the favorite's screen was submitted with (its context's SubmittedForm). */
    val uiParams: List<ServerParamValue<*>>?
        get() = favoriteContext?.submittedForm?.params
}
