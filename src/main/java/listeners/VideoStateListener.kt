package listeners

import player.PlayerState

/** Receives what a video player reports: its title, state changes and errors. */
interface VideoStateListener {
    fun onVideoTitle(title: String?)

    fun onVideoStateChanged(state: PlayerState)

    fun onError(message: String)
}
