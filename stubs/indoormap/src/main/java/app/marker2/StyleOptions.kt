/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The map's style settings: how the camera follows the user.
 */
package app.marker2

data class StyleOptions(val followUserMode: FollowUserMode)
