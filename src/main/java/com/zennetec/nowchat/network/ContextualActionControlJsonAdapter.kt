/*
 * Converts ContextualActionControl to and from a JSON object with the keys uiType and uiMetadata.
 * Each value is handled by an adapter obtained from the Moshi instance at construction. Reading
 * matches names against a prebuilt options table and skips unknown keys; uiMetadata is required
 * and uiType is optional. Writing emits both keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextualActionControlJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContextualActionControl>() {

    /**
     * The order of names here is what selectName returns in fromJson: 0 for uiType and 1 for
     * uiMetadata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    	String::class.java,
    	emptySet(),
    	"uiType")
    private val uiMetadataAdapter: JsonAdapter<UiMetadata> = moshi.adapter(
    	UiMetadata::class.java,
    	emptySet(),
    	"uiMetadata")

    override fun fromJson(reader: JsonReader): ContextualActionControl {
        var uiType: String? = null
        var uiMetadata: UiMetadata? = null

	    reader.beginObject()
	    while (reader.hasNext()) {
	      when (reader.selectName(options)) {
	        0 -> uiType = nullableStringAdapter.fromJson(reader)
	        1 -> {
		        uiMetadata = uiMetadataAdapter.fromJson(reader)
		        // A literal JSON null for uiMetadata fails here with unexpectedNull, while an
		        // absent key fails after the loop with missingProperty, so the two cases give
		        // different errors.
		        uiMetadata = uiMetadata ?: throw Util.unexpectedNull(
				        "uiMetadata", "uiMetadata", reader
		        )
	        }
	        -1 -> {
	          // Unknown name, skip it.
	          reader.skipName()
	          reader.skipValue()
	        }
	      }
	    }
	    reader.endObject()
	    return ContextualActionControl(
	    	uiType = uiType,
	    	uiMetadata = uiMetadata ?: run {
			    throw Util.missingProperty("uiMetadata", "uiMetadata", reader)
		    }
				)
    }

    override fun toJson(writer: JsonWriter, value_: ContextualActionControl?) {
      // A null value is refused rather than written as JSON null; wrapping the adapter with
      // nullSafe() handles that case before this method is reached.
      if (value_ == null) {
	      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
	    writer.beginObject()
	    writer.name("uiType")
    	nullableStringAdapter.toJson(writer, value_.uiType)
    	writer.name("uiMetadata")
    	uiMetadataAdapter.toJson(writer, value_.uiMetadata)
	    writer.endObject()
    }

    override fun toString(): String = buildString(45) {
	    append("GeneratedJsonAdapter(").append("ContextualActionControl").append(')')
    }
}
