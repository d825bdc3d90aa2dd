package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.google.gson.annotations.SerializedName as c_2

/**
 * The user an activity stream entry comes from.
 */
class ParticipantModel {
    @c_2("Title")
    var title: String? = null

    @c_2("Initials")
    var initials: String? = null

    @c_2("ImageUrl")
    var imageUrl: String? = null
}
