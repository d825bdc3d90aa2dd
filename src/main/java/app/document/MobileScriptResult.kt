/*
 * Gson maps the JSON keys Code, Data and Errors to a result code, optional raw JSON data and
 * optional errors.
 */
package app.document

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2
import com.zennetec.sdk.scripts.ErrorsObject

data class MobileScriptResult(
    @c_2("Code")
    val resultCode: MobileScriptResultCode,
    @c_2("Data")
    val data: JsonElement? = null,
    @c_2("Errors")
    val errors: ErrorsObject? = null,
)
