package app.offline2

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.responces.AlertResponse

/**
 * Holds the deserialized response data from the server when an action was performed for a document
 * while in offline mode.
 */
data class OfflinePerformActionResponse(
  @SerializedName("ActionResponse")
  val alertResponse: AlertResponse?,
  @SerializedName("ActionResultContext")
  val actionResultContext: JsonElement?
)
