/*
 * Gson reads the JSON code strings 200, 304 and 400 into these three states.
 */
package app.document

import com.google.gson.annotations.SerializedName as c_2

enum class MobileScriptResultCode {
    @c_2("200") Success,
    @c_2("304") Unchanged,
    @c_2("400") Error,
}
