/*
 * Maps entries by key in list order, ignoring namespace; a later duplicate key overwrites the
 * earlier value.
 */
package app.storage

import java.util.LinkedHashMap

fun <E> List<PreferenceEntity<out E>>.toMap(): Map<String, E> {
    val map: LinkedHashMap<String, E> = LinkedHashMap()
    for (pair in this) {
        map[pair.key] = pair.value
    }
    return map
}
