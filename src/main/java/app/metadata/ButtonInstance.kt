/*
 * Holds one button instance as Gson reads it from cached metadata; keys absent from the JSON stay
 * null.
 */
package app.metadata

import com.google.gson.annotations.SerializedName

/**
 * orderNumber has no JSON alias, so Gson maps it by its own name, and it defaults to 0.
 */
data class ButtonInstance(
        @SerializedName("ID")
        val id: String? = null,
        @SerializedName("ActionItems")
        val actionItems: List<String>? = null,
        @SerializedName("ResetControl")
        val resetControl: Boolean? = null,
        @SerializedName("Button")
        val button: String? = null,
        @SerializedName("ActionClientProperties")
        val actionClientProperties: List<String>? = null,
        var orderNumber: Int = 0
)
