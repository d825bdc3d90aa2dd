package com.zennetec.sdk.rest.models.application.report

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A report of a reports folder: its name, description and icon, the document it opens, whether the
 * list hides it and whether it opens while offline (JSON keys as the other models name them).
 */
open class ReportModel {

    @c_2("Name")
    val name: String? = null

    @c_2("Description")
    val description: String? = null

    @c_2("Icon")
    val iconModel: IconModel? = null

    @c_2("Document")
    val documentMetadata: DocumentMetadata? = null

    @c_2("Hidden")
    val isHidden: Boolean = false

    @c_2("OfflineSupported")
    val isOfflineSupported: Boolean = false
}
