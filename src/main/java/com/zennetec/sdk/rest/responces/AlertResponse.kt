package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): alert response.
 */
open class AlertResponse {
    @c_2("Alerts")
    val alerts: List<AlertModel>? = null

    @c_2("IsSuccessful")
    val isSuccessful: Boolean = false

    @c_2("DismissScreen")
    val isDismissScreen: Boolean = false

    @c_2("PersistAlerts")
    private val persistAlerts: Boolean = false

    @c_2("Redirection")
    val redirection: Redirection? = null

    @c_2("DestinationDocument")
    val destinationDocumentModel: DestinationDocumentModel? = null

    @c_2("Attachments")
    val attachments: Map<String, AttachmentResponse>? = null

    @c_2("RefreshMessage")
    val refreshMessage: String? = null

    @c_2("TriggerOfflineCacheDownload")
    val triggerOfflineCacheDownload: Boolean = false

    /** Whether the alerts stay on screen until dismissed (an auto-assignment action error). */
    fun shouldPersistAlerts(): Boolean = persistAlerts

    /**
     * Where one file attached to a submitted form is to be uploaded.
     */
    class AttachmentResponse(
        @c_2("UploadUrl")
        val uploadUrl: String? = null
    )
}
