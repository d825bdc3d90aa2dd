/*
 * Layout direction values, deserialized from JSON by OrientationDeserializer through Gson's
 * JsonAdapter.
 */
package app.accessibility4

import com.google.gson.annotations.JsonAdapter
import com.zennetec.sdk.rest.deserializers.OrientationDeserializer

@JsonAdapter(OrientationDeserializer::class)
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
