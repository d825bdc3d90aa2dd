/*
 * Reads and writes ConversationOptionsRequest as a JSON object with conversationId, offset, limit
 * and searchText. conversationId and offset must be present, while limit and searchText may be
 * left out so the class's own defaults apply. Which optional fields were seen is tracked in a bit
 * mask. The mask then picks either the plain constructor or a reflectively found defaults
 * constructor.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationOptionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationOptionsRequest>() {

    /**
     * selectName returns the index in this list, so the case numbers in fromJson depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
    	JsonReader.Options.of("conversationId", "offset", "limit", "searchText")
    /**
     * The same non-null string adapter serves both conversationId and searchText, so a JSON null
     * in either field is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    	String::class.java,
    	emptySet(),
    	"conversationId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    	Int::class.java,
    	emptySet(),
    	"offset")

    /**
     * Caches the reflective constructor lookup; concurrent first calls may each look it up, which
     * only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationOptionsRequest>? = null

    override fun fromJson(reader: JsonReader): ConversationOptionsRequest {
      var conversationId: String? = null
      var offset: Int? = null
      var limit: Int? = 0
      var searchText: String? = null
      // All bits start set; bit 2 (value 4) stands for limit and bit 3 (value 8) for searchText,
      // and a bit is cleared once that field is read.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            conversationId = stringAdapter.fromJson(reader)
            conversationId = conversationId ?: throw Util.unexpectedNull("conversationId",
                "conversationId", reader)
	        }
          1 -> {
            offset = intAdapter.fromJson(reader)
            offset = offset ?: throw Util.unexpectedNull("offset", "offset", reader)
	        }
          2 -> {
            limit = intAdapter.fromJson(reader)
            limit = limit ?: throw Util.unexpectedNull("limit", "limit", reader)
            mask0 = mask0 and 4.inv()
	        }
          3 -> {
            searchText = stringAdapter.fromJson(reader)
            searchText = searchText ?: throw Util.unexpectedNull("searchText", "searchText", reader)
            mask0 = mask0 and 8.inv()
	        }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // -13 is -1 with bits 4 and 8 cleared, so this branch runs only when both limit and
      // searchText were read. For example, if only limit is read, mask0 is -1 and not 4, which is
      // -5, and the defaults constructor is used.
      if (mask0 == -13) {
        return ConversationOptionsRequest(
            conversationId =
            conversationId ?: throw Util.missingProperty("conversationId",
                    "conversationId",
                    reader),
            offset =
	          offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit!!,
          searchText = searchText as String
        )
      } else {
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
          // The defaults constructor takes the four fields, the int mask, and a marker argument;
          // set bits in the mask tell it which parameters to replace with their declared defaults.
          localConstructor = ConversationOptionsRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            conversationId ?: throw Util.missingProperty("conversationId",
                    "conversationId",
                    reader),
            offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit,
            searchText,
          mask0,
            null // default constructor marker
        )
      }
    }

    /**
     * Every field is written, including limit and searchText, even when they were defaulted on
     * read.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationOptionsRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("conversationId")
      stringAdapter.toJson(writer, value_.conversationId)
      writer.name("offset")
      intAdapter.toJson(writer, value_.offset)
      writer.name("limit")
      intAdapter.toJson(writer, value_.limit)
      writer.name("searchText")
      stringAdapter.toJson(writer, value_.searchText)
      writer.endObject()
    }

    override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConversationOptionsRequest").append(')')
    }
}
