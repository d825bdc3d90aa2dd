/*
 * Flattens a Retrofit response into one JSON object holding the status code, the body when present
 * and the error body as text.
 */
package app.events

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Response

object ResponseMapper {

    fun map(response: Response<JsonElement>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("statusCode", response.code())
        response.body()?.also { jsonObject.add("response", it) }
        response.errorBody()?.also { jsonObject.addProperty("errorResponse", it.string()) }
        return jsonObject
    }
}
