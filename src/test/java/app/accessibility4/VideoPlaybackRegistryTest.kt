/*
 * Drives the registry object, which keys each player's state by URL, document and row, using two
 * fake players that record their calls. pauseOthers pauses the other entry and drops its player
 * while keeping its timestamp. setOnlineAll tells the held player the new state before pausing it.
 * releasePlayer ends with a clear call.
 */
package app.accessibility4

import app.video.VideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Video playback: starting one video pauses the others, and going offline pauses every player but keeps it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackRegistryTest {
    /**
     * Logs each call's name, and the online flag with it, so the order of calls can be asserted.
     */
    private class Player : VideoPlayer {
        val calls = mutableListOf<String>()
        override fun pause() { calls += "pause" }
        override fun clear() { calls += "clear" }
        override fun setOnline(online: Boolean) { calls += "online=$online" }
    }

    @Test
    fun playingOneVideoPausesTheOthersAndOfflinePausesAll() {
        val first = Player()
        val second = Player()
        VideoPlaybackRegistry.registerPlayer(first, "https://v/1", "doc", "row1", 12, true)
        VideoPlaybackRegistry.registerPlayer(second, "https://v/2", "doc", "row2", 0, true)

        VideoPlaybackRegistry.pauseOthers("https://v/2", "doc", "row2")
        assertEquals(listOf("pause"), first.calls)
        // The paused entry keeps its state, including the timestamp 12 given at registration, but
        // no longer holds its player.
        assertNull(VideoPlaybackRegistry.getState("https://v/1", "doc", "row1")!!.player)
        assertEquals(12, VideoPlaybackRegistry.getState("https://v/1", "doc", "row1")!!.timestamp)

        VideoPlaybackRegistry.setOnlineAll(false)
        assertEquals(listOf("online=false", "pause"), second.calls)
        assertSame(second, VideoPlaybackRegistry.getState("https://v/2", "doc", "row2")!!.player)

        VideoPlaybackRegistry.releasePlayer("https://v/2", "doc", "row2")
        assertEquals("clear", second.calls.last())
    }
}
