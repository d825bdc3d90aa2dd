package com.zennetec.nowchat.network

/**
 * True only when data.richControl.value exists and is non-null. A missing level or a non-map
 * richControl gives false.
 */
fun hasResponseValue(response: MessageInfo): Boolean {
    val keys = arrayOf("richControl", "value")
    // Every level is cast with as?, so a wrong type yields null instead of throwing.
    var current: Map<*, *>? = response.data
    // Walk the nested maps along every key but the last
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    val value = current?.get(keys.last())
    return value != null
}

/**
 * Only the exact string "inbound" counts. An absent or non-string direction is neither client nor
 * server.
 */
fun isClientMessage(messageInfo: MessageInfo): Boolean {
    val keys = arrayOf("direction")
    var current: Map<*, *>? = messageInfo.data
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    val direction = current?.get(keys.last()) as? String
    return direction == "inbound"
}

fun isServerMessage(messageInfo: MessageInfo): Boolean {
    val keys = arrayOf("direction")
    var current: Map<*, *>? = messageInfo.data
    for (key in keys.dropLast(1)) {
        current = current?.get(key) as? Map<*, *>
    }
    val direction = current?.get(keys.last()) as? String
    return direction == "outbound"
}
