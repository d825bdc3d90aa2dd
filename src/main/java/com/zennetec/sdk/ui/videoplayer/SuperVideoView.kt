/*
 * Shows a 16:9 video slot that starts with a preview and swaps in a web-based player when playback
 * begins, with an inflated controls layer stacked on top of both. Playback position and playing
 * flag are shared through VideoPlaybackRegistry, keyed by URL, parent key and this view's
 * videoKey. Progress ticks and state callbacks write to the registry, and loadVideo reads it back
 * so playback resumes at the stored timestamp. State callbacks also decide which buttons show,
 * switch to the unavailable layout when offline, and start playback once a rebuilt player reports
 * UNSTARTED. Controls hide themselves after a delay: a Timer task posts the hide back to the main
 * thread.
 */
package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import app.servicenow.DrawableIds
import app.servicenow.ServiceNowManager as SdkManager
import core.StringIds
import app.bindings.PlayerControlsBinding
import javax.inject.Provider
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import listeners.VideoStateListener
import logging.Logger
import player.PlayerState
import player.VideoWebView
import app.sgv.button.VideoPreviewView2
import theme.ThemeColors
import app.accessibility4.AccessibilityUtils
import app.accessibility4.NetworkSecurityUtils
import app.accessibility4.VideoPlaybackRegistry
import util.VideoUrlHelper
import app.accessibility4.makeGone

class SuperVideoView(context: Context, attrs: AttributeSet?) : SixteenByNineFrameLayout(context, attrs), VideoStateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the preview, web view and controls root, stacked in the order they are added. Controls
     * are always inflated last, so they sit on top.
     */
    private val container = FrameLayout(context)
    /**
     * Replaced on every inflation, and listeners belong to one binding instance. So
     * bindControlListeners must run again after each inflation, or the new buttons do nothing.
     */
    lateinit var controlsBinding: PlayerControlsBinding
    /**
     * Created only by rebuildPlayer and setFullScreenResult. Button clicks, handlePlaybackMode and
     * hideControls read it and throw UninitializedPropertyAccessException if they run before it
     * exists.
     */
    lateinit var videoWebView: VideoWebView
    private var videoPreviewView: VideoPreviewView2? = null
    private var videoState: PlayerState = PlayerState.UNKNOWN
    /**
     * Replaced on each schedule, because a cancelled java.util.Timer throws IllegalStateException
     * if asked to schedule again.
     */
    private var hideTimer = Timer()
    /**
     * Stays true from scheduling until hideControls runs. Detaching cancels the timer, so
     * onAttachedToWindow uses this flag to restart the countdown.
     */
    private var hidePending = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Random for each instance. initializePreview can replace it with the registry's current key
     * so this view takes over an inline video that is already playing.
     */
    var videoKey = UUID.randomUUID().toString()
        private set
    var videoUrl: String? = null
        private set
    var parentKey: String? = null
        private set
    var playbackMode: MediaModel.PlaybackMode? = MediaModel.PlaybackMode.FULL_SCREEN
        private set
    private var controlsEnabled = true
    private var useLegacyLayout = false
    /**
     * Set by rebuildPlayer so that the next UNSTARTED state calls handlePlaybackMode exactly once.
     * setVideo clears it, so a plain load does not start playback.
     */
    private var reloadPending = false
    private var wasPlayingOnClick = false
    lateinit var themeColors: Provider<ThemeColors>
    var fullScreenListener: ((SuperVideoView) -> Unit)? = null

    fun initializePreview(url: String?, parentKey: String? = null, playbackMode: MediaModel.PlaybackMode = MediaModel.PlaybackMode.FULL_SCREEN) {
        videoUrl = url
        this.parentKey = parentKey
        this.playbackMode = playbackMode
        val model = VideoPreviewSGVModel("111", videoUrl)
        // Removing the old preview first keeps a second preview from stacking under the new
        // controls.
        videoPreviewView?.let { container.removeView(it.view) }
        videoPreviewView = VideoPreviewView2(context, model, LinearLayoutSGVModel.Orientation.VERTICAL, parentKey, themeColors)

        container.addView(videoPreviewView!!.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val key = VideoUrlHelper.buildPrimerUrl(url)
        val previewUrl = VideoPlaybackRegistry.getPreviewUrl(key)
        // Null counts as enabled, and only an empty string disables: null?.isEmpty() != true is
        // true, while "".isEmpty() != true is false.
        controlsEnabled = if (useLegacyLayout) false else previewUrl?.isEmpty() != true
        // The old root is kept here because inflating with attachToRoot=true adds the new root to
        // container alongside it.
        val previousControls = if (::controlsBinding.isInitialized) controlsBinding.root else null
        controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), container, true)

        // Only an attached view drops the old controls, re-adds container and binds listeners.
        // While detached, the new controls have no listeners from this class.
        if (parent != null) {
            previousControls?.let { container.removeView(it) }
            removeView(container)
            addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bindControlListeners()
        }
        // For inline mode, if the registry's state under the current key shows this URL and parent
        // playing, this view adopts that key. It then clears the key and rebuilds with the preview
        // removed, so playback continues here.
        if (playbackMode == MediaModel.PlaybackMode.INLINE) {
            if (VideoPlaybackRegistry.getCurrentVideoKey().isNotEmpty()) {
                val state = VideoPlaybackRegistry.getState(videoUrl, parentKey, VideoPlaybackRegistry.getCurrentVideoKey())
                if (state?.isPlaying == true) {
                    videoKey = VideoPlaybackRegistry.getCurrentVideoKey()
                    VideoPlaybackRegistry.clearCurrentVideoKey()
                    rebuildPlayer(true)
                }
            }
        }
    }

    private fun bindControlListeners() {

        // Runs the current playback mode: inline resumes in place, and every other mode goes full
        // screen.
        controlsBinding.forwardButton.setOnClickListener {
            handlePlaybackMode(playbackMode)
            showControls()
        }

        controlsBinding.rewindButton.setOnClickListener {
            if (VideoUrlHelper.isPrimerUrl(videoWebView.videoUrl)) {
                wasPlayingOnClick = true
            }
            videoWebView.pause()
            showControls()
        }

        controlsBinding.fullscreenButton.setOnClickListener {
            videoWebView.stop()
            showControls()
        }

        // A set fullScreenListener replaces the activity launch; the activity starts only when the
        // listener is null.
        controlsBinding.playButton.setOnClickListener {
            fullScreenListener?.invoke(this@SuperVideoView) ?: FullScreenVideoActivity.launch(this@SuperVideoView)
        }

        controlsBinding.seekBar.setOnSeekBarChangeListener(this)

        // Toggles only when accessibility is on, controls are enabled and isRestricted reports
        // true. This path serves accessibility clicks.
        controlsBinding.root.setOnClickListener {
            if (AccessibilityUtils.isAccessibilityEnabled(context) && controlsEnabled) {
                if (NetworkSecurityUtils.isRestricted(context)) {
                    toggleControls()
                }
            }
        }

        // Returning true consumes every touch, so the root's onTouchEvent never runs and a touch
        // never fires the click listener above. A toggle happens only on ACTION_UP.
        controlsBinding.root.setOnTouchListener { _, event ->
            if ((controlsEnabled && NetworkSecurityUtils.isRestricted(context))) {
                if (event.action == MotionEvent.ACTION_UP) {
                    toggleControls()
                }
            }
            true
        }
    }

    private fun setupProgressListener() {
        // Each tick re-registers the position, with the playing flag taken from the last state
        // callback. The seek bar then takes progress as a percent, matching onProgressChanged.
        videoWebView.setProgressListener { progress: Int, currentSecond: Int, duration: Int ->
            Logger.logger.log("Progress: progress:${progress}, currentSecond:${currentSecond}")
            videoUrl?.let {
                VideoPlaybackRegistry.registerPlayer(videoWebView, it, parentKey, videoKey, currentSecond, videoState == PlayerState.PLAYING)
            }
            controlsBinding.seekBar.progress = progress
            updateTimeLabel(currentSecond)
            // Zero is excluded, so a player that reports duration 0 before loading is not
            // completed at second 0.
            if (currentSecond != 0 && currentSecond == videoWebView.getVideoDuration()) {
                videoWebView.complete()
            }
        }
    }


    fun rebuildPlayer(isPrimer: Boolean, force: Boolean = false, autoPlay: Boolean = false) {
        // With isPrimer set, the preview is removed so the player replaces it rather than sitting
        // beneath it.
        if (isPrimer) {
            videoPreviewView?.let {
                container.removeView(it.view)
            }
        }
        if (!::videoWebView.isInitialized || force) {
            videoWebView = VideoWebView(context)
        } else {
            // An existing web view is detached first, because addView throws IllegalStateException
            // for a child that still has a parent.
            if (container.indexOfChild(videoWebView) != -1) container.removeView(videoWebView)
        }
        setupProgressListener()
        attachStateListener(this)
        container.addView(videoWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (::controlsBinding.isInitialized) container.removeView(controlsBinding.root)
        // Controls are re-inflated after the web view is added so they stay on top.
        controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), container, true)
        bindControlListeners()
        reloadPending = true
        // The web view now exists, so loadVideo takes its load branch and does not call back into
        // rebuildPlayer. A stored registry state overrides second 0.
        loadVideo(videoUrl, parentKey, playbackMode ?: MediaModel.PlaybackMode.FULL_SCREEN, 0, autoPlay = autoPlay)
    }

    private fun updateTimeLabel(time: Int) {
        controlsBinding.timeText.setText(formatTime(time))
    }


    private fun setupLegacyControls() {
        ensureControlsBinding()
        controlsBinding.controlsRoot.visibility = View.GONE
        controlsBinding.controlsRoot.visibility = View.GONE
        controlsBinding.bottomBar.visibility = View.VISIBLE
        // Positive pixel heights from 1 to 107 hide the thumbnail. MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) fall to the else branch and show the icon.
        if (controlsBinding.root.layoutParams.height in 1 until 108) controlsBinding.thumbnail.visibility = View.GONE
        else controlsBinding.thumbnail.setImageResource(DrawableIds.iconSend)

        controlsBinding.titleText.setText(StringIds.videoUnavailable)
        controlsBinding.bottomBar.visibility = View.VISIBLE
    }


    private fun scheduleHideControls() {
        hideTimer.cancel()
        hideTimer = Timer()
        // The delay lives in the companion, so once raised to 10000 it applies to every instance
        // and stays raised.
        if (context != null && AccessibilityUtils.isAccessibilityEnabled(context)) {
            controlsHideDelay = 10000 // 10 seconds for accessibility
        }
        hideTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread. Posting moves hideControls onto the
                // main thread, where view changes must happen.
                mainHandler.post(HideControlsRunnable(this@SuperVideoView))
            }
        }, controlsHideDelay)
        hidePending = true
    }

    private class HideControlsRunnable(private val view: SuperVideoView) : Runnable {
        override fun run() {
            view.hideControls()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hidePending) scheduleHideControls()
    }

    override fun onDetachedFromWindow() {
        // Cancels both the timer and any hide already posted. hidePending is left set, so
        // reattaching restarts the full delay.
        hideTimer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun ensureControlsBinding() {
        if (!::controlsBinding.isInitialized) {
            controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), container, true)
        }
    }

    private fun reloadVideo() {
        // Uses second 0 and autoLoad false, so only a stored registry state decides the position
        // and whether it plays.
        loadVideo(videoUrl, parentKey, playbackMode ?: MediaModel.PlaybackMode.FULL_SCREEN)
    }

    fun handlePlaybackMode(mode: MediaModel.PlaybackMode?) {
        // Other registered players are paused before this one acts, whichever mode is chosen.
        VideoPlaybackRegistry.pauseOthers(videoUrl, parentKey, videoKey)
        when (mode) {
            MediaModel.PlaybackMode.INLINE -> {
                VideoPlaybackRegistry.setCurrentVideoKey(videoKey)
                videoWebView.resume()
            }

            MediaModel.PlaybackMode.FULL_SCREEN -> {
                // Clears the current key so an inline view built later does not adopt this
                // playback.
                VideoPlaybackRegistry.clearCurrentVideoKey()
                restoreInlineView()
                fullScreenListener?.invoke(this@SuperVideoView) ?: FullScreenVideoActivity.launch(this@SuperVideoView)

            }

            else -> {
                fullScreenListener?.invoke(this@SuperVideoView) ?: FullScreenVideoActivity.launch(this@SuperVideoView)

            }
        }
    }

    companion object {
        /**
         * Shared by all instances, starting at 3000 ms.
         */
        private var controlsHideDelay = 3000L
        private const val GONE = View.GONE
    }

    fun addVideoStateListener(videoStateListener: VideoStateListener) {
        videoWebView.addStateListener(videoStateListener)
    }

    fun loadVideo(
        url: String?,
        key: String? = null,
        mode: MediaModel.PlaybackMode = MediaModel.PlaybackMode.FULL_SCREEN,
        currentSecond: Int = 0,
        autoLoad: Boolean = false,
        forcePlay: Boolean = false,
        autoPlay: Boolean = false
    ) {
        videoUrl = url
        parentKey = key
        playbackMode = mode
        // Needs controlsBinding to exist. With autoPlay, the controls are hidden and all their
        // touch handling is removed.
        if (autoPlay) {
            controlsBinding.root.makeGone()
            controlsBinding.root.setOnTouchListener(null)
            controlsBinding.root.setOnClickListener(null)
        }
        url?.let {
            val state = VideoPlaybackRegistry.getState(it, key, videoKey)
            if (state != null) {
                // For example, a stored timestamp of 42 that is not playing, with forcePlay set,
                // loads at second 42 and plays.
                val isPlaying = forcePlay || (state.isPlaying)
                videoWebView.load(it, state.timestamp, isPlaying, autoPlay)
            } else {
                // With no stored state, a non-playing entry is registered at currentSecond before
                // loading. If there is no player yet, one is built, and rebuildPlayer then loads
                // again.
                VideoPlaybackRegistry.registerPlayer(null, it, key, videoKey, currentSecond, false)
                if (::videoWebView.isInitialized) {
                    videoWebView.load(it, currentSecond, autoLoad, autoPlay)
                } else {
                    rebuildPlayer(false, autoPlay = autoPlay)
                }
            }
        }
    }

    /** How a video plays besides its URL: the key of the view that holds it and its playback mode. */
    data class VideoConfig(
        val parentKey: String?,
        val playbackMode: MediaModel.PlaybackMode = MediaModel.PlaybackMode.FULL_SCREEN
    )

    /** Builds the player for [url] as [config] says, as the Media section's [loadVideo] does: only play opens it. */
    fun setVideo(url: String?, config: VideoConfig) {
        loadVideo(url, config.parentKey, config.playbackMode)
        reloadPending = false
    }

    fun refreshVideoCache(url: String?) {
        // Resets the stored position to 0 and marks it not playing. The entry is keyed by the
        // given URL with this view's parent key and videoKey.
        VideoPlaybackRegistry.updatePlayerState(url, parentKey, videoKey, 0, false)
    }

    fun showControls() {
        Logger.logger.log("Show controls")
        controlsBinding.controlsRoot.visibility = View.VISIBLE
        // Each call restarts the hide countdown, so repeated taps keep the controls visible.
        scheduleHideControls()
    }

    fun restoreInlineView() {
        // Acts only when the full-screen activity is inactive and a preview was created before. It
        // then swaps the web view out and rebuilds the preview and controls.
        if (!FullScreenVideoActivity.isActive) {
            videoPreviewView?.let {
                addVideoStateListener(this@SuperVideoView)
                container.removeView(videoWebView)
                initializePreview(videoUrl, parentKey, playbackMode ?: MediaModel.PlaybackMode.FULL_SCREEN)
            }
        }
    }

    override fun onVideoTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            contentDescription = title
        }
    }

    override fun onVideoStateChanged(state: PlayerState) {
        Logger.logger.log("Video sate is: $state")
        videoState = state
        // The player object is registered only while playing; every other state registers null
        // along with the current second.
        videoUrl?.let { VideoPlaybackRegistry.registerPlayer(if (state == PlayerState.PLAYING) videoWebView else null, it, parentKey, videoKey, videoWebView.getCurrentSecond(), state == PlayerState.PLAYING) }
        when (state) {
            PlayerState.OFFLINE -> {
                controlsEnabled = false
                // Controls are disabled here and re-enabled by ONLINE, which also reloads the
                // video.
                setupLegacyControls()
            }

            PlayerState.ONLINE -> {
                controlsEnabled = true
                reloadVideo()
            }

            PlayerState.UNSTARTED -> {
                if (reloadPending) {
                    reloadPending = false
                    handlePlaybackMode(playbackMode)
                }
            }

            PlayerState.PLAYING -> {
                controlsBinding.forwardButton.visibility = GONE
                controlsBinding.rewindButton.visibility = View.VISIBLE
                controlsBinding.fullscreenButton.visibility = GONE
            }

            PlayerState.PAUSED -> {
                controlsBinding.forwardButton.visibility = View.VISIBLE
                controlsBinding.rewindButton.visibility = GONE
                controlsBinding.fullscreenButton.visibility = GONE
                // Pausing returns to the preview unless the full-screen activity is showing.
                restoreInlineView()
            }

            PlayerState.ENDED -> {
                videoWebView.complete()
            }

            else -> {
                controlsBinding.forwardButton.visibility = GONE
                controlsBinding.rewindButton.visibility = GONE
                controlsBinding.fullscreenButton.visibility = GONE
            }
        }
    }

    fun getCurrentSecond(): Int {
        return videoWebView.getCurrentSecond()
    }

    fun getPlayer(): VideoWebView {
        return videoWebView
    }

    fun attachStateListener(videoStateListener: VideoStateListener) {
        videoWebView.attachListener(videoStateListener)
    }

    override fun onError(message: String) {
        Logger.logger.log("Video error - embedded video player: %s", message)
        setupLegacyControls()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is a percent of the duration: with a duration of 200 s, progress 25 gives
            // 200 / 100 * 25 = 50 s. The player receives the percent, while the label shows
            // seconds.
            val seconds = (videoWebView.getVideoDuration() / 100f * progress).toInt()
            Logger.logger.log("SeekTo -> second:${seconds}")
            videoWebView.setProgress(progress)
            updateTimeLabel(seconds)
            showControls()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    fun toggleControls() {
        VideoPlaybackRegistry.pauseOthers(videoUrl, parentKey, videoKey)
        val state = VideoPlaybackRegistry.getState(videoUrl, parentKey, videoKey)
        // The player is rebuilt, replacing the preview, when none exists or the stored state is
        // not playing. A null state with an existing player leaves it as is.
        if (!::videoWebView.isInitialized || state != null && !state.isPlaying) {
            rebuildPlayer(true)
        }
        if (areControlsVisible()) hideControls() else showControls()
    }

    fun formatTime(timeInSeconds: Int): String {
        // For example, 3725 gives 1:02:05 and 65 gives 1:05. Minutes are not zero-padded when
        // there are no hours.
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60
        return if (hours > 0) String.format("$hours:%02d:%02d", minutes, seconds) else String.format("$minutes:%02d", seconds)
    }

    fun hideControls() {
        Logger.logger.log("Hide controls")
        hidePending = false
        // Reads the web view's own state rather than videoState. The forward button is hidden only
        // while that state is PLAYING.
        if (videoWebView.videoState == PlayerState.PLAYING) {
            controlsBinding.forwardButton.visibility = GONE
        }
        controlsBinding.controlsRoot.visibility = GONE
    }

    fun setFullScreenResult(data: Intent) {
        setTag(null)
        // The full-screen screen returns the position in seconds; a missing extra counts as 0. For
        // example, 30 s of a 120 s video sets the seek bar to 25.
        val timestamp = data.getIntExtra("video_timestamp", 0)
        controlsBinding.seekBar.progress = if (timestamp == 0) 0 else (timestamp * 100f / videoWebView.getVideoDuration()).toInt()
        updateTimeLabel(timestamp)
        // The final position is stored before the old web view is discarded. The replacement is
        // created but not added to container here.
        VideoPlaybackRegistry.registerPlayer(videoWebView, videoUrl, parentKey, videoKey, timestamp, videoState == PlayerState.PLAYING)
        container.removeView(videoWebView)
        videoWebView = VideoWebView(context)

        if (playbackMode == MediaModel.PlaybackMode.FULL_SCREEN) {
            restoreInlineView()
        } else {
            // Any mode other than full screen returns as inline. initializePreview can then resume
            // playback, if the registry marks it playing under the current key.
            initializePreview(videoUrl, parentKey, MediaModel.PlaybackMode.INLINE)
        }
    }

    fun isPlaying(): Boolean {
        return videoState == PlayerState.PLAYING
    }

    fun areControlsVisible() = controlsBinding.controlsRoot.visibility == View.VISIBLE

    /**
     * This block comes after every property initializer, so container, mainHandler and the timer
     * already exist when it runs.
     */
    init {
        SdkManager.getInstance().environmentContext.injectSuperVideoView(this)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = context.resources.getString(StringIds.videoPlayerDescription)
        container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        container.contentDescription = context.resources.getString(StringIds.videoPlayerDescription)

        // When SdkManager reports refreshing, only the unavailable layout is inflated into
        // container. Otherwise container is added to this view and the controls get their
        // listeners.
        useLegacyLayout = SdkManager.getInstance().isRefreshing
        if (useLegacyLayout) {
            setupLegacyControls()
        } else {
            controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), container, true)
            addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bindControlListeners()
        }
    }
}
