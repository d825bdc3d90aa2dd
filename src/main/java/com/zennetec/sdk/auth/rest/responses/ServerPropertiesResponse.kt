/*
 * Gson fills serverProperties from the "result" key of the JSON; it stays null when that key is
 * absent.
 */
package com.zennetec.sdk.auth.rest.responses

import com.zennetec.sdk.properties.ServerProperties
import com.google.gson.annotations.SerializedName as c_2

/**
 * The answer of the server properties API.
 */
class ServerPropertiesResponse {
    @c_2("result")
    private val serverProperties: ServerProperties? = null

    fun getServerProperties(): ServerProperties? = serverProperties
}
