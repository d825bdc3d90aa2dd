package com.zennetec.nowchat.network

// The rich control payload is either the map nested under "data", or the map itself when it carries a "richControl" map.
internal fun Map<String, *>?.extractRichControlData(): Map<String, *>? {
    val data = this?.get("data") as? Map<String, *>
    // A "data" map takes precedence; the whole map is returned only when "data" is absent.
    if (data != null) return data
    val richControl = this?.get("richControl") as? Map<String, *>
    if (richControl != null) return this
    return null
}
