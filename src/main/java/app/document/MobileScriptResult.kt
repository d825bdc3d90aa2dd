package app.document

import com.google.gson.JsonElement
import com.zennetec.sdk.scripts.ErrorsObject

/**
 * Data and Errors default to null, so only the code is required.
 */
data class MobileScriptResult(
    @k7.c_2("Code")
    val mobileScriptResultCode: MobileScriptResultCode,
    @k7.c_2("Data")
    val data: JsonElement? = null,
    @k7.c_2("Errors")
    val errors: ErrorsObject? = null,
)
