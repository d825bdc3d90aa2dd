/*
 * Forwards each script result JSON element to InputValueBridge.applyDisplayValues and does nothing
 * else.
 */
package app.injection.app

import com.google.gson.JsonElement
import app.input.bridge.InputValueBridge

internal class ScriptResultLambda(private val inputValueBridge: InputValueBridge) : (JsonElement) -> Unit {
    override fun invoke(jsonElement: JsonElement) {
        inputValueBridge.applyDisplayValues(jsonElement)
    }
}
