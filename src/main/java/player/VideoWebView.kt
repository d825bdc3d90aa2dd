/*
 * Plays one URL by loading a generated page that holds a single video element, whose script
 * reports events through the "player" bridge. Bridge callbacks post to the main thread, where they
 * update the position, duration and state and notify listeners. Control methods run script against
 * that element, so they do something only after load has put the page in place.
 */
package player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.video.VideoPlayer
import listeners.VideoStateListener
import org.json.JSONObject

/**
 * Plays one video URL in an HTML5 video element and reports its state, title and progress to the
 * listeners. The page calls back through the "player" JavaScript interface.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class VideoWebView(context: Context) : WebView(context), VideoPlayer {
    /**
     * Listeners are kept in the order added, and a listener added twice, through either add
     * method, is held once.
     */
    private val listeners = LinkedHashSet<VideoStateListener>()
    /**
     * JavaScript interface calls arrive off the main thread, so every Bridge method posts its work
     * through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressListener: ((progress: Int, currentSecond: Int, duration: Int) -> Unit)? = null
    /**
     * load sets this to the start timestamp, and then each timeupdate replaces it; duration stays
     * 0 until the first timeupdate.
     */
    private var currentSecond = 0
    private var duration = 0

    var videoUrl: String? = null
        private set
    var videoState: PlayerState = PlayerState.UNKNOWN
        private set

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // The page script reaches Bridge under the global name "player".
        addJavascriptInterface(Bridge(), "player")
    }

    fun load(url: String, timestamp: Int, play: Boolean, autoPlay: Boolean) {
        videoUrl = url
        currentSecond = timestamp
        val autoplay = if (play || autoPlay) "autoplay" else ""
        // JSONObject.quote wraps the URL in double quotes and escapes it; the timestamp becomes
        // currentTime once metadata loads.
        val html = """<html><body style="margin:0;background:#000">
<video id="v" src=${JSONObject.quote(url)} style="width:100%;height:100%" playsinline $autoplay></video>
<script>
var v = document.getElementById('v');
v.addEventListener('loadedmetadata', function() { v.currentTime = $timestamp; player.onTitle(document.title); });
['play', 'pause', 'ended'].forEach(function(e) { v.addEventListener(e, function() { player.onState(e); }); });
v.addEventListener('timeupdate', function() { player.onProgress(Math.floor(v.currentTime), Math.floor(v.duration || 0)); });
v.addEventListener('error', function() { player.onError('media error ' + (v.error ? v.error.code : '')); });
player.onState('unstarted');
</script></body></html>"""
        loadDataWithBaseURL(url, html, "text/html", "UTF-8", null)
    }

    fun setProgressListener(listener: (progress: Int, currentSecond: Int, duration: Int) -> Unit) {
        progressListener = listener
    }

    fun addStateListener(listener: VideoStateListener) {
        listeners.add(listener)
    }

    fun attachListener(listener: VideoStateListener) {
        listeners.add(listener)
    }

    fun getVideoDuration(): Int = duration

    fun getCurrentSecond(): Int = currentSecond

    /** Seeks to [progress] percent of the duration. */
    fun setProgress(progress: Int) {
        // Integer arithmetic: a duration of 200 with progress 25 seeks to 50. While duration is
        // still 0, every progress value seeks to 0.
        script("v.currentTime = ${duration * progress / 100};")
    }

    fun resume() {
        script("v.play();")
    }

    override fun pause() {
        script("v.pause();")
    }

    fun stop() {
        script("v.pause(); v.currentTime = 0;")
    }

    /** Playback reached the end: back to the start, paused. */
    fun complete() {
        // Zeroed here so that getCurrentSecond reads 0 before the next timeupdate arrives.
        currentSecond = 0
        stop()
    }

    override fun clear() {
        stopLoading()
        // The element leaves with the page, so control calls do nothing until the next load.
        loadUrl("about:blank")
    }

    override fun setOnline(online: Boolean) {
        changeState(if (online) PlayerState.ONLINE else PlayerState.OFFLINE)
    }

    private fun script(js: String) {
        // The window.v guard makes every control call a no-op when no video page is loaded.
        evaluateJavascript("if (window.v) { $js }", null)
    }

    private fun changeState(state: PlayerState) {
        videoState = state
        // Iterating a copy lets a listener add listeners during its callback.
        listeners.toList().forEach { it.onVideoStateChanged(state) }
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onState(event: String) {
            val state = when (event) {
                "play" -> PlayerState.PLAYING
                "pause" -> PlayerState.PAUSED
                "ended" -> PlayerState.ENDED
                "unstarted" -> PlayerState.UNSTARTED
                else -> PlayerState.UNKNOWN
            }
            mainHandler.post { changeState(state) }
        }

        @JavascriptInterface
        fun onProgress(second: Int, total: Int) {
            mainHandler.post {
                currentSecond = second
                duration = total
                // Integer percent: second 30 of total 120 gives 25. A total of 0 gives 0 rather
                // than dividing by zero.
                progressListener?.invoke(if (total == 0) 0 else second * 100 / total, second, total)
            }
        }

        @JavascriptInterface
        fun onTitle(title: String?) {
            mainHandler.post { listeners.toList().forEach { it.onVideoTitle(title) } }
        }

        @JavascriptInterface
        fun onError(message: String) {
            mainHandler.post { listeners.toList().forEach { it.onError(message) } }
        }
    }
}
