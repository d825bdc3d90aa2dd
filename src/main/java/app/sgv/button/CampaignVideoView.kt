/*
 * Renders a campaign card as a video player with title and subtitle text, following the same bind
 * flow as the image card. createView inflates and stores the binding. bindDecoration turns the
 * decoration's lists into id-keyed maps for bindCells, which stores the cells and calls bindViews.
 * bindViews hands the bound text cell's value to the player as the video address and sets the
 * texts and the spoken description. The binding is lateinit, so createView must run before any
 * bind or setClickListener call.
 */
package app.sgv.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.bindings.CampaignVideoBinding
import com.zennetec.sdk.ui.videoplayer.SuperVideoView
import javax.inject.Provider
import theme.ThemeColors
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel

class CampaignVideoView(
    context: Context,
    videoSGVModel: CampaignVideoSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : ClickableItem(
    context,
    videoSGVModel,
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
     * Assigned in createView; bindViews and setClickListener both read it.
     */
    lateinit var binding: CampaignVideoBinding
    private var titleCell: TextCell? = null
    private var subtitleCell: TextCell? = null
    /**
     * Holds the last address handed to the player; it is null when the cell is missing or is not a
     * TextCell.
     */
    private var videoUrl: String? = null
    var videoListener: CardListener? = null
    /** The carousel's videos play full screen, keyed by the section that holds them. */
    private val videoConfig get() = SuperVideoView.VideoConfig(parentKey)

    private fun bindVideo() {
        // A cell of another type gives a null address, and that null is still passed to setVideo.
        val cell = cell as? TextCell
        videoUrl = cell?.value
        binding.superVideoView.setVideo(videoUrl, videoConfig)
    }

    override fun bindCells(
        cells: Map<String?, Cell?>?,
        overrideStyles: Map<String?, OverrideStyle?>?,
        themeMap: Map<String?, String?>,
    ) {
        cell = cells?.get(cellId)
        overrideStyle = overrideStyles?.get(styleId)
        titleCell = cells?.get(campaignModel.titleCellId) as? TextCell
        subtitleCell = cells?.get(campaignModel.subtitleCellId) as? TextCell
        bindViews()
    }

    /**
     * Unlike the image card, this card also fills its parent's height.
     */
    override fun configureLayout() {
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Clicks go to the binding's root view.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    override fun bindDecoration(
        decoration: SGVDecorationItem?,
        themeMap: Map<String?, String?>,
    ) {
        val cells = decoration?.cells?.associateBy<Cell, String?> { it.id }
        val overrideStyles = decoration?.overrideStyles?.associateBy { it.id }
        bindCells(cells, overrideStyles, themeMap)
    }

    override fun getCampaignModel(): CampaignVideoSGVModel = super.getCampaignModel() as CampaignVideoSGVModel

    override fun bindViews() {
        super.bindViews()
        bindVideo()
        val title = titleCell?.getText(context)
        val subtitle = subtitleCell?.getText(context)
        binding.title.text = title
        binding.subtitle.text = subtitle
        // Title and subtitle are shown or hidden together. For a title "Sale" and a blank
        // subtitle, both views stay VISIBLE, including the empty subtitle.
        val visibility =
            if (binding.title.text.isBlank() && binding.subtitle.text.isBlank()) View.GONE else View.VISIBLE
        binding.title.visibility = visibility
        binding.subtitle.visibility = visibility
        // Spoken as the title and subtitle that are present, joined by one space.
        binding.root.contentDescription = listOfNotNull(title, subtitle).joinToString(" ")
    }

    override fun createView(context: Context): View {
        // Inflated with no parent and without attaching, so the returned root has no layout params
        // until configureLayout sets them.
        binding =
            CampaignVideoBinding.inflate(LayoutInflater.from(context), null, false)
        binding.themeColors = themeColors.get()
        return binding.root
    }
}
