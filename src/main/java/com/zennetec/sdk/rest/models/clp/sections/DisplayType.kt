/*
 * Maps a section display type from JSON through a custom Gson deserializer that tolerates
 * differences in case and unknown values.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale
import com.google.gson.annotations.JsonAdapter as Adapter

/**
 * Section display type.
 */
@Adapter(DisplayType.SectionDisplayTypeDeserializer::class)
public enum class DisplayType {
    /**
     * Type for icon type
     */
    ICON,

    /**
     * Type for image type
     */
    IMAGE,

    /**
     * Type for basic type
     */
    BASIC;

    internal class SectionDisplayTypeDeserializer : JsonDeserializer<DisplayType> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DisplayType {
            // Matching ignores case, so "Image" and "IMAGE" both give IMAGE. A null element or an
            // unmatched value such as "banner" falls back to DEFAULT, which is ICON.
            val value = json?.asString?.lowercase(Locale.ROOT)
            return DisplayType.values().firstOrNull {
                value?.let { value1 -> it.name.equals(value1, true) } ?: false
            } ?: DEFAULT
        }
    }

    public companion object {
        /**
         * Gets the default DisplayType.
         */
        public val DEFAULT: DisplayType = ICON
    }
}
