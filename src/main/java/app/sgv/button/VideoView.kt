/*
 * Plays a video in a SuperVideoView that spans the parent's width. The base constructor calls
 * createView, which builds the player and hands it the theme colours. Each bind then gives the
 * player the text cell's value as the video URL, along with the parent key.
 */
package app.sgv.button

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import com.zennetec.sdk.ui.videoplayer.SuperVideoView
import theme.ThemeColors
import javax.inject.Provider

/**
 * SGV view that plays the video whose URL its text cell holds, full width.
 */
class VideoView(
    context: Context,
    videoSGVModel: VideoSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : ClickableItem(
    context,
    videoSGVModel,
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {

    /**
     * Set in createView during the base constructor. Because it is lateinit with no initializer,
     * this class's own initialization doesn't overwrite it.
     */
    private lateinit var videoView: SuperVideoView

    override fun createView(context: Context): View {
        videoView = SuperVideoView(context, null)
        videoView.themeColors = themeColors
        return videoView
    }

    override fun bindViews() {
        super.bindViews()
        // A cell that isn't a TextCell, or no cell at all, passes null as the value.
        videoView.initializePreview((cell as? TextCell)?.value, parentKey)
    }
}
