/*
 * Re-keys string maps by AttributeKey constant name; unknown names throw IllegalArgumentException.
 */
package app.trace

fun Map<String, String>.toAttributeKeyMap(): Map<AttributeKey, String> {
    return entries.associate { AttributeKey.valueOf(it.key) to it.value }
}
