package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * A view that the app's component injects (AppComponent.inject(PlayVideoView)): the player of a
 * video media cell. A tap launches the video through the launch listener.
 */
class PlayVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface LaunchListener {
        fun onLaunch()
    }

    /** The video this view launches. */
    var videoURL: UrlModel? = null

    private var launchListener: LaunchListener? = null

    init {
        setOnClickListener { launchListener?.onLaunch() }
    }

    fun setLaunchListener(listener: LaunchListener?) {
        launchListener = listener
    }
}
