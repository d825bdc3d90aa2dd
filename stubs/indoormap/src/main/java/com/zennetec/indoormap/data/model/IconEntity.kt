/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * An icon the map's places use: its image name on the map and the path of its image.
 */
package com.zennetec.indoormap.data.model

data class IconEntity(val name: String, val image: String)
