/*
 * Assigns a MessageType to a raw message map by trying checks in a fixed order: action message
 * type, then system templates, then rich-control uiType, then a live-agent text field. If none
 * matches, the result is UNKNOWN_MESSAGE. Each path-based check looks under a nested data map
 * first and then at the top level, so a nested match wins. The first check that yields a type ends
 * the search, so a message with both a rich control and a text string is labelled by its rich
 * control.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.containsMap

open class MessageIdentifier(
    private val templateMap: Map<MessageType, Map<String, Any>>,
) {
    /**
     * Returns null when the type is absent, is not a string, or is not recognised by
     * fromActionMessageTypeString. An unrecognised nested value still lets the top-level path be
     * tried.
     */
    private fun identifyActionMessages(messageData: Map<String, Any?>?): MessageType? {
        if (messageData == null) return null

        // Try: data -> actionMessage -> type
        val path1 = arrayOf("data", "actionMessage", "type")
        var map1: Map<*, *>? = messageData
        for (key in path1.dropLast(1)) {
            map1 = map1?.get(key) as? Map<*, *>
        }
        val value1 = map1?.get(path1.last())
        if (value1 is String) {
            val type = MessageType.fromActionMessageTypeString(value1)
            if (type != null) {
                return type
            }
        }

        // Try: actionMessage -> type
        val path2 = arrayOf("actionMessage", "type")
        var map2: Map<*, *>? = messageData
        for (key in path2.dropLast(1)) {
            map2 = map2?.get(key) as? Map<*, *>
        }
        val value2 = map2?.get(path2.last())
        if (value2 is String) {
            val type = MessageType.fromActionMessageTypeString(value2)
            if (type != null) {
                return type
            }
        }

        return null
    }

    private fun identifyLiveAgentMessage(messageData: Map<String, Any?>?): MessageType? {
        // Try: data -> text
        val path1 = arrayOf("data", "text")
        var map1: Map<*, *>? = messageData
        for (key in path1.dropLast(1)) {
            map1 = map1?.get(key) as? Map<*, *>
        }
        val value1 = map1?.get(path1.last())
        if (value1 is String) {
            // Any String value under data.text counts, whatever its content; a text value of
            // another type does not.
            return MessageType.LIVE_AGENT_MESSAGE
        }

        // Try: text
        val path2 = arrayOf("text")
        var map2: Map<*, *>? = messageData
        for (key in path2.dropLast(1)) {
            map2 = map2?.get(key) as? Map<*, *>
        }
        val value2 = map2?.get(path2.last())
        if (value2 is String) {
            return MessageType.LIVE_AGENT_MESSAGE
        }

        return null
    }

    /**
     * This receives the map chosen by extractRichControlData, so both paths are relative to that
     * map. For example, for {data: {richControl: {uiType: t}}} the inner data map is passed in and
     * matched by the second path.
     */
    private fun identifyRichControl(messageData: Map<String, Any?>?): MessageType? {
        // Try: data -> richControl -> uiType
        val path1 = arrayOf("data", "richControl", "uiType")
        var map1: Map<*, *>? = messageData
        for (key in path1.dropLast(1)) {
            map1 = map1?.get(key) as? Map<*, *>
        }
        val value1 = map1?.get(path1.last())
        if (value1 is String) {
            val type = MessageType.fromUiTypeString(value1)
            if (type != null) {
                return type
            }
        }

        // Try: richControl -> uiType
        val path2 = arrayOf("richControl", "uiType")
        var map2: Map<*, *>? = messageData
        for (key in path2.dropLast(1)) {
            map2 = map2?.get(key) as? Map<*, *>
        }
        val value2 = map2?.get(path2.last())
        if (value2 is String) {
            val type = MessageType.fromUiTypeString(value2)
            if (type != null) {
                return type
            }
        }

        return null
    }

    /**
     * Templates are tried in templateMap's iteration order, and the first one that containsMap
     * accepts wins. An empty templateMap never matches.
     */
    private fun identifySystemMessages(messageData: Map<String, Any?>): MessageType? {
        for ((key, value) in templateMap) {
            if (messageData.containsMap(value)) {
                return key
            }
        }
        return null
    }

    /**
     * A null map is UNKNOWN_MESSAGE straight away. Otherwise the first non-null result of the
     * checks below is returned.
     */
    open fun identifyMessage(messageData: Map<String, Any?>?): MessageType {
        if (messageData == null) {
            return MessageType.UNKNOWN_MESSAGE
        }

        // Check action messages
        val actionType = identifyActionMessages(messageData)
        if (actionType != null) {
            return actionType
        }

        // System templates are tried before rich controls, so a template match overrides any
        // uiType.
        val systemType = identifySystemMessages(messageData)
        if (systemType != null) {
            return systemType
        }

        // When extractRichControlData returns null, identifyRichControl is never called and the
        // text check runs next.
        val richControlType = messageData.extractRichControlData()?.let { identifyRichControl(it) }
        if (richControlType != null) {
            return richControlType
        }

        val liveAgent = identifyLiveAgentMessage(messageData)
        if (liveAgent != null) {
            return liveAgent
        }

        return MessageType.UNKNOWN_MESSAGE
    }
}

// The rich control payload is either the map nested under "data", or the map itself when it carries a "richControl" map.
internal fun Map<String, *>?.extractRichControlData(): Map<String, *>? {
    // A data map wins even when it holds no richControl, and then a top-level richControl is never
    // looked at. The casts only check that the value is a Map.
    val data = this?.get("data") as? Map<String, *>
    if (data != null) return data
    val richControl = this?.get("richControl") as? Map<String, *>
    // This returns the whole map, not the richControl entry, so identifyRichControl can read
    // richControl.uiType from it.
    if (richControl != null) return this
    return null
}
