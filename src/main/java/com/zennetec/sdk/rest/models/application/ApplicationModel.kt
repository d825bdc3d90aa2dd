package com.zennetec.sdk.rest.models.application

import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An application of the instance: its name, description and icon, its report folders and whether
 * it opens while offline (JSON keys as the other models name them).
 */
open class ApplicationModel {

    @c_2("Id")
    val id: String? = null

    @c_2("Name")
    val name: String? = null

    @c_2("Description")
    val description: String? = null

    @c_2("Icon")
    val iconModel: IconModel? = null

    @c_2("Folders")
    val folderModels: List<FolderModel> = emptyList()

    @c_2("OfflineSupported")
    val isOfflineSupported: Boolean = false
}
