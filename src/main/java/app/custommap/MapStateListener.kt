/*
 * Callback that receives the new SheetState when the map sheet changes state.
 */
package app.custommap

interface MapStateListener {
    fun onStateChanged(newState: SheetState)
}
