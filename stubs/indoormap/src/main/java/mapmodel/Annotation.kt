/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A credit of the map's data (attribution) that the map shows: its title and its link.
 */
package mapmodel

data class Annotation(val title: String, val url: String)
