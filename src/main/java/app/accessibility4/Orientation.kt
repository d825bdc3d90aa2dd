package app.accessibility4

import com.zennetec.sdk.rest.deserializers.OrientationDeserializer

@k7.b(OrientationDeserializer::class)
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
