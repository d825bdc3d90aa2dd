package app.video

/**
 * A video player that the playback registry can pause, release, and tell when the network comes
 * and goes.
 */
interface VideoPlayer {
    fun pause()

    /** Stops playback and frees what the player holds. */
    fun clear()

    fun setOnline(online: Boolean)
}
