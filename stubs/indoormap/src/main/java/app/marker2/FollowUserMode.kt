/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * How the camera follows the user's position: following it, following it turned to the user's
 * heading, or not at all.
 */
package app.marker2

enum class FollowUserMode {
    Follow,
    FollowWithHeading,
    Free
}
