package com.zennetec.sdk.rest

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.SessionNotification
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Answer of the attachment upload API: its status, the alerts to show, the business rule
 * messages of the upload and of the session, and the error of a refused upload.
 */
class UploadAttachmentResponse(
    @c_2("status")
    val status: Status? = null,
    @c_2("message")
    val message: String = "",
    @c_2("alerts")
    val alerts: MutableList<AlertModel> = ArrayList(),
    @c_2("result")
    val result: Notifications = Notifications(),
    @c_2("session")
    val session: Notifications = Notifications(),
    @c_2("error")
    val error: Error? = null,
) {
    /** The API's error message, else the response's message. */
    val errorMessage: String
        get() = error?.message ?: message

    class Notifications(
        @c_2("notifications")
        val notifications: List<SessionNotification> = ArrayList(),
    )

    class Error(
        @c_2("message")
        val message: String? = null,
    )

    enum class Status {
        @c_2("success")
        SUCCESS,

        @c_2("failure")
        FAILURE;

        val isSuccess: Boolean
            get() = this == SUCCESS
    }

    companion object {
        /** Throws JsonSyntaxException when the body is not JSON; an empty body gives an empty response. */
        @JvmStatic
        fun fromJson(json: String): UploadAttachmentResponse =
            Gson().fromJson(json, UploadAttachmentResponse::class.java) ?: UploadAttachmentResponse()
    }
}
