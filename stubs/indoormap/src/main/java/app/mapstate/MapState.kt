/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The engine's state: loading its style and data, ready (loaded) to draw, or failed.
 */
package app.mapstate

sealed class MapState {
    object Loading : MapState()

    object Ready : MapState()

    object Loaded : MapState()

    object Error : MapState()
}
