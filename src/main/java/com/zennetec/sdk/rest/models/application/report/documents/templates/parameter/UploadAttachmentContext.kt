package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable

import com.zennetec.sdk.rest.models.general.UrlModel

import kotlinx.parcelize.Parcelize

/**
 * Holds the contextual information about the attachment for the file being uploaded.
 **/
@Parcelize
data class UploadAttachmentContext(
    /**
     * The file key of the attachment.
     **/
    val fileKey: String,
    /**
     * The content type of the attachment.
     **/
    val contentType: String,
    /**
     * The URLs of the attachment.
     **/
    val urlModel: UrlModel
    ) : Parcelable
