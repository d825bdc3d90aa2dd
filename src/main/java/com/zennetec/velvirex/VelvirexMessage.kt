package com.zennetec.velvirex

import com.google.gson.JsonObject

/**
 * One call the portal page posts to the bridge: the plugin action ("Plugin.method"), its options
 * and the id of the page's callback that receives the result.
 */
class VelvirexMessage(
    val action: String,
    val options: JsonObject? = null,
    val callbackId: String? = null,
)
