/*
 * A control payload typed INPUT or OUTPUT, with an optional value, Model and UI metadata,
 * extending ControlType.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichControl(
    val uiType: String?,
    val type: Type,
    val value: String? = null,
    val model: Model? = null,
    val uiMetaData: UIMetadataControl? = null
) :
    ControlType() {

  enum class Type {
    INPUT,
    OUTPUT
  }
}
