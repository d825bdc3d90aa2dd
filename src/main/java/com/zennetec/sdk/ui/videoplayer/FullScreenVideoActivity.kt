/*
 * Shows one video full screen and hands its playback state back to whoever opened it. The
 * companion's launch reads a SuperVideoView's URL, current second and key, tags the view with a
 * random id, and starts this activity with those values as extras. onCreate reads the extras back
 * and loads them into its own video view. The back key, the header back button and the full-screen
 * control all call returnResult, which packs the tag, current second, playing state and mode into
 * the result, then finish. The companion also records whether such an activity is started and
 * which video key onDestroy releases.
 */
package com.zennetec.sdk.ui.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.bindings.ActivityFullScreenVideoBinding
import com.zennetec.nowviews.baseactivity.BaseActivity
import com.zennetec.sdk.rest.models.general.MediaModel
import core.R
import app.servicenow.ServiceNowManager as SdkCore
import java.util.UUID
import javax.inject.Inject
import app.accessibility4.VideoPlaybackRegistry
import theme.ThemeColors

class FullScreenVideoActivity : BaseActivity() {
    lateinit var binding: ActivityFullScreenVideoBinding

    @Inject
    lateinit var themeColorsProvider: javax.inject.Provider<ThemeColors>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before themeColorsProvider is read below, or the lateinit
        // property throws.
        SdkCore.getInstance().environmentContext.injectFullScreenVideoActivity(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video)
        binding.header.setHeaderColor(themeColorsProvider.get().primaryColor)
        binding.header.setHeaderTextColor(themeColorsProvider.get().screenHeaderTextColor)
        setSupportActionBar(binding.header.toolbar)

        this.window.statusBarColor = themeColorsProvider.get().primaryColor

        // Setting the result before finish lets the caller receive the current position; the
        // header back button is routed through here too.
        onBackPressedDispatcher.addCallback(this) {
            returnResult()
            finish()
        }

        getVideoUrl()?.let { videoUrl ->
            val timestamp = getTimestamp()
            val autoplay = isAutoPlay()

            // Playback starts at the second given at launch (0 if absent), and autoplay defaults
            // to true.
            binding.videoView.loadVideo(videoUrl, null, MediaModel.PlaybackMode.INLINE, timestamp, autoplay, true, true)
            binding.videoView.fullScreenListener = {
                returnResult()
                finish()
            }

            binding.header.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onDestroy() {
        // A configuration change such as rotation destroys the activity without finishing it, so
        // the result is set only on a real teardown.
        if (isChangingConfigurations.not()) {
            returnResult()
        }

        super.onDestroy()

        // The player is released by URL and by the companion's videoKey, which holds the key from
        // the most recent launch call.
        VideoPlaybackRegistry.releasePlayer(getVideoUrl(), null, videoKey)
    }

    override fun onStart() {
        super.onStart()
        // isActive therefore reads true only between onStart and onStop of an instance.
        isFullScreenActive = true
    }

    override fun onStop() {
        super.onStop()
        isFullScreenActive = false
    }

    private fun returnResult() {
        val resultIntent = Intent()
        resultIntent.putExtra(VIDEO_VIEW_TAG_KEY, getViewTag())
        resultIntent.putExtra(VIDEO_TIMESTAMP_KEY, binding.videoView.getCurrentSecond())
        resultIntent.putExtra(VIDEO_IS_AUTOPLAY_KEY, binding.videoView.isPlaying())
        // This echoes the mode string passed at launch and falls back to "fullscreen" when none
        // was given.
        resultIntent.putExtra(VIDEO_PLAYBACK_MODE_KEY, getPlaybackMode())
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun getViewTag() = intent?.getStringExtra(VIDEO_VIEW_TAG_KEY)

    private fun getVideoUrl() = intent?.getStringExtra(VIDEO_URL_KEY)

    private fun getTimestamp() = intent?.getIntExtra(VIDEO_TIMESTAMP_KEY, 0) ?: 0

    private fun isAutoPlay() = intent?.getBooleanExtra(VIDEO_IS_AUTOPLAY_KEY, true) ?: true

    private fun getPlaybackMode() = intent?.getStringExtra(VIDEO_PLAYBACK_MODE_KEY) ?: "fullscreen"

    companion object {
        const val FULLSCREEN_ACTIVITY_RESULT_CODE = 4234

        // Whether a full-screen video activity is currently started
        private var isFullScreenActive: Boolean = false
        /**
         * The key is shared by all instances, and each launch overwrites it.
         */
        private var videoKey: String = ""

        val isActive get() = isFullScreenActive

        private const val VIDEO_URL_KEY = "video_url"
        private const val VIDEO_TIMESTAMP_KEY = "video_timestamp"
        private const val VIDEO_IS_AUTOPLAY_KEY = "video_is_autoplay"
        private const val VIDEO_PLAYBACK_MODE_KEY = "video_playback_mode"
        private const val VIDEO_VIEW_TAG_KEY = "fullscreen_view_tag"

        private fun createIntent(
            context: Context,
            videoUrl: String?,
            videoTimestamp: Int,
            isAutoplay: Boolean,
            playbackMode: String?,
            viewTag: String?
        ) = Intent(context, FullScreenVideoActivity::class.java).apply {
            putExtra(VIDEO_URL_KEY, videoUrl)
            putExtra(VIDEO_TIMESTAMP_KEY, videoTimestamp)
            putExtra(VIDEO_IS_AUTOPLAY_KEY, isAutoplay)
            putExtra(VIDEO_PLAYBACK_MODE_KEY, playbackMode)
            // The tag is added only when it is non-null, so getViewTag returns null otherwise.
            viewTag?.let { putExtra(VIDEO_VIEW_TAG_KEY, it) }
        }

        fun launch(superVideoView: SuperVideoView) {
            // Each Activity we create needs a unique tag
            val viewTag = "FullScreenVideoActivity-${UUID.randomUUID()}"

            val videoUrl = superVideoView.videoUrl

            videoKey = superVideoView.videoKey

            // A null or blank URL launches nothing, although videoKey has already been updated
            // above.
            if (!videoUrl.isNullOrBlank()) {
                val context = superVideoView.context
                val activity = context as? Activity
                // Any mode other than FULL_SCREEN is sent as "inline"; this describes the
                // launching view, because the activity itself always loads with INLINE.
                val playbackModeString = when (superVideoView.playbackMode) {
                    MediaModel.PlaybackMode.FULL_SCREEN -> "fullscreen"
                    MediaModel.PlaybackMode.INLINE -> "inline"
                    else -> "inline"
                }

                val intent = createIntent(
                    context = context,
                    videoUrl = videoUrl,
                    videoTimestamp = superVideoView.getCurrentSecond(),
                    isAutoplay = true,
                    playbackMode = playbackModeString,
                    viewTag = viewTag
                )

                // Only an Activity context can receive a result, so the view is tagged to match
                // the returned tag; other contexts need FLAG_ACTIVITY_NEW_TASK and get no result.
                if (activity != null) {
                    superVideoView.tag = viewTag
                    activity.startActivityForResult(intent, FULLSCREEN_ACTIVITY_RESULT_CODE)
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

            }
        }
    }
}
