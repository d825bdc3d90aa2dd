/*
 * Lets an icon be read from a bare string as well as from an object: the factory answers only for
 * IconModel and wraps the adapter Gson would otherwise use.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.zennetec.sdk.rest.models.general.IconModel

/**
 * Icons come as an object, or in the short form as the glyph name alone.
 */
class IconModelAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null makes Gson ask the next factory, so other types are untouched.
        if (type.rawType != IconModel::class.java) return null
        // getDelegateAdapter skips this factory, so asking for IconModel here cannot return this
        // same adapter again.
        val delegate = gson.getDelegateAdapter(this, TypeToken.get(IconModel::class.java))
        return object : TypeAdapter<IconModel>() {
            // Writes go through the delegate unchanged, so the short form is only ever read.
            override fun write(out: JsonWriter, value: IconModel?) = delegate.write(out, value)

            // A string such as "star" becomes IconModel(name = "star"); any other token goes to
            // the delegate.
            override fun read(reader: JsonReader): IconModel? =
                if (reader.peek() == JsonToken.STRING) IconModel(name = reader.nextString()) else delegate.read(reader)
        } as TypeAdapter<T>
    }
}
