/*
 * Renders one campaign card as an image with an optional title and subtitle, choosing between two
 * inflated layouts by the model's display type. createView inflates the layout and keeps its image
 * and text views. bindDecoration turns the decoration's lists into id-keyed maps for bindCells.
 * bindCells stores the matching cells and calls bindViews, which loads the image and fills the
 * text. Because those views are lateinit, createView has to run before any binding. The companion
 * object measures a card's height from a separate, freshly inflated layout so that a carousel can
 * size its row.
 */
package app.sgv.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.bindings.CampaignImageBinding
import app.bindings.PlainImageBinding
import javax.inject.Provider
import app.servicenow.R
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.ui.views.GlideImageDelegate
import com.zennetec.sdk.ui.views.NowImageView

class CampaignImageView(
    context: Context,
    campaignImageSGVModel: CampaignImageSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : ClickableItem(
    context,
    campaignImageSGVModel,
    LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    /**
     * Set only in createView; bindImage and configureImage read it, so both must run after the
     * view is created.
     */
    private lateinit var nowImageView: NowImageView
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    /**
     * Stays null when the map has no cell for the id or the cell is not a TextCell, and bindViews
     * then hides the matching line.
     */
    private var titleCell: TextCell? = null
    private var subtitleCell: TextCell? = null
    /** The carousel's card listener, as [CampaignVideoView.videoListener] holds it for a video card. */
    var cardListener: CardListener? = null
    /**
     * Set only for the OVER layout, where it holds the gradient view; it stays null for the plain
     * layout.
     */
    private var backgroundView: View? = null

    /**
     * When no cell is bound, nothing here runs, so whatever image the view already shows is kept.
     */
    private fun bindImage() {
        if (cell != null) {
            when (cell?.type) {
                CellType.IMAGE -> {
                    val imageCell = cell as ImageCell
                    // Asset URIs are loaded through their raw uri; every other URL goes through
                    // loadImage.
                    if (imageCell.imageUrl.isAssetsUri) nowImageView.loadUri(imageCell.imageUrl.uri)
                    else nowImageView.loadImage(imageCell.imageUrl)
                }

                CellType.MEDIA -> {
                    val mediaCell = cell as MediaCell
                    val media = mediaCell.media
                    // The size is taken from the campaign model before loading; media of any other
                    // type leaves the view unchanged.
                    if (media?.type == MediaModel.Type.IMAGE) {
                        nowImageView.setImageSize(campaignModel.width, campaignModel.height)
                        nowImageView.loadImage(media.url)
                    }
                }

                else -> {
                    // Any other cell type clears the image.
                    nowImageView.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Builds a bottom-to-top gradient from three evenly spaced stops: the theme's tint at the
     * bottom, then clear at the midpoint and the top, so the tint fades out by halfway up. The
     * tint's alpha comes from a resource integer set through setAlphaComponent.
     */
    private fun applyGradient(
        binding: CampaignImageBinding,
        theme: CampaignImageSGVModel.DisplayTheme,
    ) {
        val colors = intArrayOf(
            if (theme == CampaignImageSGVModel.DisplayTheme.LIGHT) ColorUtils.setAlphaComponent(
                themeColors.get().lightGradientColor,
                binding.root.resources.getInteger(R.integer.image_btn_gradient_alpha)
            )
            else ColorUtils.setAlphaComponent(
                themeColors.get().darkGradientColor,
                binding.root.resources.getInteger(R.integer.image_btn_gradient_alpha)
            ),
            Color.parseColor("#00000000"),
            Color.parseColor("#00000000")
        )
        val bg = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
        binding.gradientView.background = bg
    }

    override fun bindCells(
        cells: Map<String?, Cell?>?,
        overrideStyles: Map<String?, OverrideStyle?>?,
        themeMap: Map<String?, String?>,
    ) {
        // The cell and the style are looked up by this item's own ids, and the title and subtitle
        // by ids from the campaign model. A null map leaves every field null, and bindViews then
        // hides both text lines.
        cell = cells?.get(cellId)
        overrideStyle = overrideStyles?.get(styleId)
        titleCell = cells?.get(campaignModel.titleCellId) as? TextCell
        subtitleCell = cells?.get(campaignModel.subtitleCellId) as? TextCell
        bindViews()
    }

    override fun configureLayout() {
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bindDecoration(
        decoration: SGVDecorationItem?,
        themeMap: Map<String?, String?>,
    ) {
        // associateBy keeps the last entry when two cells share an id.
        val cells = decoration?.cells?.associateBy<Cell, String?> { it.id }
        val overrideStyles = decoration?.overrideStyles?.associateBy { it.id }
        bindCells(cells, overrideStyles, themeMap)
    }

    override fun getCampaignModel(): CampaignImageSGVModel = super.getCampaignModel() as CampaignImageSGVModel

    /**
     * Text and visibility are set again on every bind. An empty or missing cell makes its line
     * GONE, so it takes no space.
     */
    override fun bindViews() {
        super.bindViews()
        bindImage()
        titleTextView.text = titleCell?.getText(context)
        subtitleTextView.text = subtitleCell?.getText(context)
        subtitleTextView.visibility =
            if (subtitleTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleTextView.visibility = if (titleTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun configureImage() {
        super.configureImage()
        // The scale type is CENTER; the crop transformation is FACE_CROP when the model asks to
        // focus on faces and CENTER_CROP otherwise.
        nowImageView.scaleType = ImageView.ScaleType.CENTER
        nowImageView.setTransformation(if (campaignModel.isFocusOnFaces) GlideImageDelegate.CropType.FACE_CROP else GlideImageDelegate.CropType.CENTER_CROP)
    }

    override fun createView(context: Context): View {
        // OVER uses the layout with the gradient overlay and the display theme. Every other
        // display type gets the plain layout, with no gradient and no display theme.
        if (campaignModel.displayType == CampaignImageSGVModel.DisplayType.OVER) {
            val binding =
                CampaignImageBinding.inflate(LayoutInflater.from(context), null, false)
            binding.themeColors = themeColors.get()
            binding.displayTheme = campaignModel.displayTheme
            // Read once, when the view is inflated.
            binding.isTestMode = ServiceNowManager.isTestMode()
            applyGradient(binding, campaignModel.displayTheme)
            nowImageView = binding.nowImageView
            titleTextView = binding.title
            subtitleTextView = binding.subtitle
            backgroundView = binding.gradientView
            return binding.root
        } else {
            val binding =
                PlainImageBinding.inflate(LayoutInflater.from(context), null, false)
            binding.themeColors = themeColors.get()
            nowImageView = binding.nowImageView
            titleTextView = binding.title
            subtitleTextView = binding.subtitle
            return binding.root
        }
    }

    companion object {
        /**
         * Measure the height of a campaign item from a given carousel section model and items per screen
         *
         * @param container The container whose measured width is split between the items
         * @param alpCarouselSectionModel The carousel section model
         * @param itemsPerScreen The number of items per screen
         * @return The measured height of the carousel item
         */
        fun measureItemHeight(
            container: ViewGroup,
            alpCarouselSectionModel: AlpCarouselSectionModel,
            itemsPerScreen: Int
        ): Int {
            // Integer division truncates: a measured width of 1000 with 3 items gives 333. A count
            // of 1, 0 or less gives the full width. If the container has not been measured yet,
            // its measured width is 0 and so is the item width.
            val itemWidth = if (itemsPerScreen > 1) {
                container.measuredWidth / itemsPerScreen
            } else {
                container.measuredWidth
            }

            // Big sections measure the plain layout holding the longest subtitle, so the height
            // fits the tallest text. Other sections measure the OVER layout with no text set.
            val itemView = if (alpCarouselSectionModel.isSectionHeightBig) {
                val binding = PlainImageBinding.inflate(LayoutInflater.from(container.context), null, false)
                binding.subtitle.text = alpCarouselSectionModel.longestSubtitle()
                binding.root
            } else {
                val binding = CampaignImageBinding.inflate(LayoutInflater.from(container.context), null, false)
                binding.root
            }

            // The width is exact and the height unspecified, so the layout reports its natural
            // height at that width.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            return itemView.measuredHeight
        }

    }
}
