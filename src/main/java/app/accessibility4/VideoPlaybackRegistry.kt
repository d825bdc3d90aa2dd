package app.accessibility4

import app.video.VideoPlayer

/**
 * Object for managing the current video view being played.
 */
internal object VideoPlaybackRegistry {

    /**
     * Used as the map key, so equality and hash must both cover all three fields. Two keys match
     * only when url, parentKey and videoKey are all equal, and a null parentKey equals only
     * another null parentKey.
     */
    class VideoKey(
        val videoUrl: String?,
        val parentKey: String?,
        val videoKey: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoKey) return false

            if (videoUrl != other.videoUrl) return false
            if (parentKey != other.parentKey) return false
            if (videoKey != other.videoKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = videoUrl?.hashCode() ?: 0
            result = 31 * result + (parentKey?.hashCode() ?: 0)
            result = 31 * result + videoKey.hashCode()
            return result
        }

        override fun toString(): String {
            return "VideoKey(videoUrl=$videoUrl, parentKey=$parentKey, videoKey=$videoKey)"
        }
    }

    /**
     * Mutable on purpose. Entries are changed in place, and only the map value changes, never the
     * key.
     */
    data class VideoState(
        var timestamp: Int,
        var isPlaying: Boolean,
        var player: VideoPlayer?,
    )

    private val players = mutableMapOf<VideoKey, VideoState>()
    /**
     * Tracked separately from players. Nothing here links it to a map entry.
     */
    private var currentVideoKey: String? = null
    private val previewUrls = mutableMapOf<String, String>()

    /**
     * Registers a preview URL for a video ID.
     * @param videoId The video ID.
     * @param videoPreviewUrl The preview URL.
     */
    fun registerPreviewUrl(videoId: String, videoPreviewUrl: String) {
        // Registering the same id again replaces the earlier preview URL.
        previewUrls[videoId] = videoPreviewUrl
    }

    /**
     * Retrieves the preview URL for a video ID.
     * @param videoId The video ID.
     * @return The preview URL if available, null otherwise.
     */
    fun getPreviewUrl(videoId: String): String? {
        return previewUrls[videoId]
    }

    /**
     * Registers a video player with its video URL and playback state.
     * @param player The player instance.
     * @param videoUrl The URL of the video.
     * @param parentKey An optional key for the top-level query key. Can be null if not applicable.
     * @param videoKey row id, attachment id, record id, file path etc. A unique identifier computed from
     * combination of row id etc.
     * @param timestamp Playback position.
     * @param isPlaying Whether the video is playing.
     */
    fun registerPlayer(
        player: VideoPlayer?,
        videoUrl: String?,
        parentKey: String?,
        videoKey: String?,
        timestamp: Int,
        isPlaying: Boolean,
    ) {
        // A null or empty url or key is ignored without error. Registering an existing key
        // replaces its state and player.
        if (!videoUrl.isNullOrEmpty() && !videoKey.isNullOrEmpty()) {
            players[VideoKey(videoUrl, parentKey, videoKey)] =
                VideoState(timestamp = timestamp, isPlaying = isPlaying, player = player)
        }
    }

    /**
     * Updates playback state for a registered player.
     * @param videoUrl The URL of the video.
     * @param parentKey An optional key for the top-level query key. Can be null if not applicable.
     * @param videoKey row id, attachment id, record id, file path etc. A unique identifier computed from
     * combination of row id etc.
     * @param timestamp Playback position.
     * @param isPlaying Whether the video is playing.
     */
    fun updatePlayerState(
        videoUrl: String?,
        parentKey: String?,
        videoKey: String?,
        timestamp: Int,
        isPlaying: Boolean,
    ) {
        if (!videoUrl.isNullOrEmpty() && !videoKey.isNullOrEmpty()) {
            // Only existing entries are updated. An unknown key does nothing and adds no entry.
            players[VideoKey(videoUrl, parentKey, videoKey)]?.timestamp = timestamp
            players[VideoKey(videoUrl, parentKey, videoKey)]?.isPlaying = isPlaying
        }
    }

    /**
     * Retrieves the stored playback state for a given video URL.
     * @param videoUrl The URL of the video.
     * @param parentKey An optional key for the top-level query key. Can be null if not applicable.
     * @param videoKey row id, attachment id, record id, file path etc. A unique identifier computed
     * from combination of row id etc.
     * @return The VideoState if found, otherwise null.
     */
    fun getState(videoUrl: String?, parentKey: String?, videoKey: String): VideoState? {
        // A null url returns null without a lookup.
        return videoUrl?.let { players[VideoKey(it, parentKey, videoKey)] }
    }

    /**
     * Pauses playback for all players except the one associated with the given video URL.
     * @param videoUrl The URL that should continue playing.
     */
    fun pauseOthers(videoUrl: String?, parentKey: String?, videoKey: String) {
        // Paused players lose their reference, but timestamp and isPlaying stay as they were. The
        // entry is kept.
        players.forEach { (urlKey, state) ->
            if (urlKey != VideoKey(videoUrl, parentKey, videoKey) && state.isPlaying) {
                state.player?.pause()
                state.player = null
            }
        }
    }

    /**
     * Releases all player instances and clears their cached state.
     */
    fun releaseAll() {
        // clear() is called before the reference is dropped. Entries stay in the map, so saved
        // positions survive for later reuse.
        players.values.filter { it.player != null }.forEach {
            it.player?.clear()
            it.player = null
        }
    }

    /**
     * Pauses playback for all players.
     */
    fun pauseAll() {
        // Only entries that are playing and still hold a player are paused and detached.
        players.forEach { (_, state) ->
            if (state.isPlaying && state.player != null) {
                state.player?.pause()
                state.player = null
            }
        }
    }

    /**
     * Clears the current video key being played.
     */
    fun clearCurrentVideoKey() {
        currentVideoKey = null
    }

    /**
     * Sets the given video key as the current video being played.
     * @param videoKey The video key to be set as current.
     */
    fun setCurrentVideoKey(videoKey: String) {
        currentVideoKey = videoKey
    }

    /**
     * Sets network connectivity state for all registered players and pauses them when offline.
     *
     * @param online Whether the app is currently online.
     */
    fun setOnlineAll(online: Boolean) {
        // Unlike pauseAll, going offline pauses players but keeps their references so they can
        // resume.
        players.forEach { (_, state) ->
            if (state.player != null) {
                state.player?.setOnline(online)
                if (!online) {
                    state.player?.pause()
                }
            }
        }
    }

    /**
     * Retrieves the current video key being played.
     * @return The current video key as a string, or an empty string if no video key is set.
     */
    fun getCurrentVideoKey(): String = currentVideoKey.orEmpty()

    /**
     * Releases the player for the given video URL and clears its cached state.
     *
     * @param videoUrl The URL for which the player must be released.
     * @param parentKey An optional key for the top-level query key. Can be null if not applicable.
     * @param videoKey row id, attachment id, record id, file path etc. A unique identifier computed from
     * combination of row id etc.
     */
    fun releasePlayer(videoUrl: String?, parentKey: String?, videoKey: String) {
        // A null url means nothing to release.
        val player = videoUrl?.let { players[VideoKey(videoUrl, parentKey, videoKey)] }
        // The entry remains in the map, so its timestamp and isPlaying can still be read through
        // getState.
        player?.player?.clear()
        player?.player = null
    }
}
