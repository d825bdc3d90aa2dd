/*
 * Builds a media card from MediaCardBinding and shows one of three states: a preview image loaded
 * from a sized URL, an unavailable state, or a placeholder. createView picks the state once, based
 * on the auto-play setting, network restriction and URL validity. bindDecoration turns the
 * decoration's lists into maps keyed by id and passes them through bindCells to bindViews. binding
 * and nowImageView are assigned in createView, so loadImage and configureImage must run after it.
 */
package app.sgv.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import util.VideoUrlHelper
import app.accessibility4.NetworkSecurityUtils
import app.accessibility4.VideoPlaybackRegistry
import app.bindings.MediaCardBinding
import app.servicenow.ServiceNowManager as AppManager
import app.servicenow.DrawableIds
import app.core.StringIds
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import com.zennetec.sdk.ui.views.GlideImageDelegate
import com.zennetec.sdk.ui.views.NowImageView
import javax.inject.Provider as a
import theme.ThemeColors
import timber.log.Timber

/**
 * SGV view that shows a video preview.
 */
class VideoPreviewView2(
    context: Context?,
    videoPreviewSGVModel: VideoPreviewSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: a<ThemeColors>
) : ClickableItem(
    context,
    videoPreviewSGVModel,
    LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors
) {
    /**
     * A lateinit property; reading it before createView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nowImageView: NowImageView
    private var autoPlayEnabled: Boolean = false
    private var videoUrl: String? = null

    /**
     * Public, but it is only assigned in createView, so reading it earlier throws.
     */
    lateinit var binding: MediaCardBinding

    override fun createView(context: Context?): View {
        binding = MediaCardBinding.inflate(LayoutInflater.from(context), null, false)
        videoUrl = getModel().videoUrl
        nowImageView = binding.previewImage
        autoPlayEnabled = AppManager.getInstance().isAutoPlayEnabled
        val isValidUrl = VideoUrlHelper.isValidUrl(videoUrl)

        // The image is loaded only when auto-play is off and the context is null or the network is
        // restricted. Every other case shows the placeholder.
        if (!autoPlayEnabled && (context == null || NetworkSecurityUtils.isRestricted(context))) {
            if (!isValidUrl) {
                showUnavailableState()
            } else {
                binding.infoContainer.visibility = View.VISIBLE
                binding.footerContainer.visibility = View.GONE
                loadImage()
            }
        } else {
            showPlaceholderState()
        }

        return binding.root
    }

    private fun loadImage() {
        // These are the sizes measured at call time. Before a layout pass both are 0, and they are
        // passed to buildSizedUrl as they are.
        val measuredWidth: Int = binding.root.measuredWidth
        val measuredHeight: Int = binding.root.measuredHeight
        val imageUrl: String? = videoUrl
        val imageUrlToLoad: String? = VideoUrlHelper.buildSizedUrl(
            imageUrl,
            measuredWidth,
            measuredHeight
        )

        // A null or empty URL, or a disabled view, goes to the unavailable state without starting
        // a request.
        if (imageUrlToLoad == null || imageUrlToLoad.isEmpty() || !isEnabled) {
            showUnavailableState()
        } else {
            nowImageView.setLoadListener(object : GlideImageDelegate.LoadListener {
                override fun onError(e: Exception?) {
                    // On failure, the URL from buildPrimerUrl is logged and registered with an
                    // empty value in VideoPlaybackRegistry before the card switches to
                    // unavailable.
                    val sanitizedUrl = VideoUrlHelper.buildPrimerUrl(videoUrl)
                    Timber.d("nowImageView onFailed $sanitizedUrl")
                    VideoPlaybackRegistry.registerPreviewUrl(sanitizedUrl, "")
                    showUnavailableState()
                }

                override fun onComplete() {
                    // Does nothing on load complete
                }
            })
            nowImageView.loadImage(UrlModel(imageUrlToLoad))
        }
    }

    private fun showUnavailableState() {
        binding.infoContainer.visibility = View.INVISIBLE
        // A height of 1 to 107 px hides the thumbnail. A height of 0 (not yet measured) or above
        // 107 shows the error icon instead; for example, 80 hides it and 0 shows it.
        if (binding.root.measuredHeight in 1..107) {
            binding.thumbnail.visibility = View.GONE
        } else {
            binding.thumbnail.setImageResource(DrawableIds.iconError)
        }

        binding.titleText.setText(StringIds.unavailableTitle)
        binding.footerContainer.visibility = View.VISIBLE
    }

    private fun showPlaceholderState() {
        binding.infoContainer.visibility = View.INVISIBLE
        // Follows the same height rule as the unavailable state, but shows the send icon.
        if (binding.root.measuredHeight in 1..107) {
            binding.thumbnail.visibility = View.GONE
        } else {
            binding.thumbnail.setImageResource(DrawableIds.iconSend)
        }

        binding.titleText.setText(StringIds.placeholderTitle)
        binding.footerContainer.visibility = View.VISIBLE
    }

    override fun bindCells(
        cells: Map<String?, Cell>?,
        styles: Map<String?, OverrideStyle>?,
        themeMap: Map<String, String>
    ) {
        // A missing map or key leaves the cell or style null. themeMap is not read here.
        this.cell = cells?.get(cellId)
        this.overrideStyle = styles?.get(styleId)
        bindViews()
    }

    override fun configureLayout() {
        // Always full width and content height, whatever the parent's orientation.
        view.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
    }

    override fun bindDecoration(
        sgvDecorationItem: SGVDecorationItem?,
        themeMap: Map<String, String>
    ) {
        // Lists are keyed by id, so a duplicate id keeps the last item. A null decoration or null
        // list passes a null map.
        bindCells(
            if (sgvDecorationItem != null && sgvDecorationItem.cells != null)
                sgvDecorationItem.cells!!.associateBy { ((it as Cell).id) }
            else null,
            if (sgvDecorationItem != null && sgvDecorationItem.overrideStyles != null) sgvDecorationItem.overrideStyles!!.associateBy {
                (
                    it as OverrideStyle).id
            }
            else null,
            themeMap
        )
    }
    override fun bindViews() {
        super.bindViews()
    }

    override fun getModel(): VideoPreviewSGVModel {
        // Throws ClassCastException if the model is not a VideoPreviewSGVModel. The constructor
        // always supplies one.
        return super.getModel() as VideoPreviewSGVModel
    }

    override fun configureImage() {
        super.configureImage()
        // CENTER is applied after the parent's setup, so it overrides any scale type set there.
        nowImageView.setScaleType(ImageView.ScaleType.CENTER)
    }
}
