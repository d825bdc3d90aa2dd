package com.zennetec.sdk.rest.models.dynamic_menu

import com.google.gson.JsonElement

/**
 * The scripts of one script environment as the instance sends them: the script URLs in the order
 * they run, the version they have together, and the variables given to them.
 */
open class ScriptEnvironment {
    var scripts: List<String>? = null

    var version: String? = null

    var scriptVariables: JsonElement? = null
}
