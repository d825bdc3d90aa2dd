/*
 * Names a kind of custom control: the geolocation control, or an unknown kind that keeps its raw
 * type string.
 */
package com.zennetec.nowchat.network

internal sealed interface CustomControlType {
    val name: String

    object GeoLocationControl : CustomControlType {
        override val name: String = "GEOLOCATION_CONTROL"
    }

    class Unknown(val type: String, override val name: String) : CustomControlType
}
