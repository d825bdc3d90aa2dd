package app.injection.app

import com.google.gson.JsonElement

/**
 * The callback runs first; any exception it throws escapes apply.
 */
internal class ResponseToCompletable(private val onResponse: (JsonElement) -> Unit) : iu.h<JsonElement, fu.f> {
    override fun apply(jsonElementResponse: JsonElement): fu.f {
        onResponse(jsonElementResponse)
        return fu.b.o();
    }
}
