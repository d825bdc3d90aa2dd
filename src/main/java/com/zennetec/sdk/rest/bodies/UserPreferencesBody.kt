package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): user preferences body: preference names and their values, as the
 * preferences API reads and writes them.
 */
class UserPreferencesBody(
    @c_2("preferences")
    val preferences: Map<String, String>? = null,
) {
    fun isEnabled(name: String): Boolean = preferences?.get(name).toBoolean()
}
