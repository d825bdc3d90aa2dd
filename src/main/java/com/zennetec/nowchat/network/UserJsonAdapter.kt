/*
 * Reads and writes User as a JSON object whose five keys map to User's five nullable string
 * properties, all through one shared nullable-string adapter. fromJson records in a bit mask which
 * keys arrived. When all five are present it calls User's constructor directly. Otherwise it uses
 * a reflective constructor that lets absent properties take User's defaults, and that constructor
 * is looked up once and then cached. toJson always writes all five keys in the same fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * would route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_avatar", "user_sys_id",
        "user_name", "user_display_nae", "user_initials")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatarPath")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        var avatarPath: String? = null
        var sysId: String? = null
        var name: String? = null
        var displayName: String? = null
        var initials: String? = null
        // The mask starts with all bits set, and each key found clears its own bit, even when its
        // value is JSON null, so an explicit null replaces the default. For example, if only
        // user_sys_id and user_name are present, the mask becomes -1 and ~2 and ~4, which is
        // 0xfffffff9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { avatarPath = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x000001.inv() }
                1 -> { sysId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x000002.inv() }
                2 -> { name = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x000004.inv() }
                3 -> { displayName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x000008.inv() }
                4 -> { initials = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x000010.inv() }
            }
        }
        reader.endObject()
        // This is true only when all five low bits were cleared, meaning every key was present.
        if (mask0 == 0xffffffe0.toInt()) {
            return User(
                avatarPath,
                sysId,
                name,
                displayName,
                initials)
        }
        // Set bits in the mask passed to this default-argument constructor mark the parameters
        // left to their defaults. Threads racing here only repeat the lookup and store the same
        // constructor.
        val localConstructor = constructorRef ?: User::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            avatarPath,
            sysId,
            name,
            displayName,
            initials,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_avatar")
        nullableStringAdapter.toJson(writer, value_.avatarPath)
        writer.name("user_sys_id")
        nullableStringAdapter.toJson(writer, value_.sysId)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("user_display_nae")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("user_initials")
        nullableStringAdapter.toJson(writer, value_.initials)
        writer.endObject()
    }
}
