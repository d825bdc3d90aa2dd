/*
 * Describes an attachment entry by its URL, file name, size and MIME type.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.zennetec.sdk.rest.models.general.UrlModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A file attached to the record.
 */
class AttachmentActivityModel : ActivityModel() {
    @c_2("Url")
    lateinit var url: UrlModel

    @c_2("FileName")
    var fileName: String = ""

    @c_2("FileSize")
    var fileSize: Long = 0

    @c_2("ContentType")
    var contentType: String = ""

    /**
     * A prefix test on contentType: "image/png" counts as an image. The test is case-sensitive,
     * and the empty default is neither an image nor a video.
     */
    val isImage: Boolean
        get() = contentType.startsWith("image/")

    val isVideo: Boolean
        get() = contentType.startsWith("video/")
}
