package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName as c_2

/**
 * The instance the properties come from, and whether its current client script version was found.
 */
data class InstanceProperties(
    @c_2("id")
    val id: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("current_script_version_found")
    val currentScriptVersionFound: Boolean? = null,
)
