/*
 * Feeds a carousel section's items into a RecyclerView and builds one card view per view type,
 * then binds item data to it on each recycle. With more than one item it reports Integer.MAX_VALUE
 * positions and maps each one back with a modulo, so the list appears to loop, and it jumps near
 * the middle when looping starts. updateSection fills the items, the view-model map, the title and
 * the section id that view types, view creation and binding all read. The nested holder sends
 * clicks to the action handler and the analytics tracker, and passes the card listener to media
 * views.
 */
package app.carousel.ui

import adapters.ActionHandler
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.accessibility4.AccessibilityUtils
import app.chart.description.ViewSource
import app.di.factories.ThemeColorKey
import app.settings.props.CompactModeSettings
import app.sgv.button.CampaignImageView as CampaignCardView
import app.sgv.button.CampaignImageView
import app.sgv.button.CampaignVideoView
import app.sgv.button.CardListener
import app.sgv.button.EmptyStateView
import app.sgv.button.ClickableItem as SGVView
import app.sgv.button.SgvViewFactory
import diff.IdentifiableDiffCallback as DiffCallback
import com.zennetec.mobilesky.utils.ActionDispatcher
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.MediaType
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout
import theme.ThemeColors

/**
 * itemsPerScreen sets each cell's width as a share of the parent's measured width; layoutManager
 * is the one scrolled when looping begins.
 */
class CarouselAdapter(val itemsPerScreen: Int, private val layoutManager: LinearLayoutManager, private val appseeAnalyticsTracker: AnalyticsEventTracker?, private val themeColors: javax.inject.Provider<ThemeColors>, private val mobileCardsPropertyProvider: CompactModeSettings, private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AnalyticsEventTracker>) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    /**
     * The real list without repeats; adapter positions index into it modulo its size.
     */
    private val items = mutableListOf<AlpItemModel>()
    /**
     * Maps each item-view id to its root view model; the order of its keys defines the view-type
     * numbers, so getItemViewType and getModelForViewType must read the same map.
     */
    private var itemViewsById = mapOf<String, SGVModel>()
    /**
     * Passed to each bind as the layout id used when a tap is tracked.
     */
    private var title: String? = null
    /**
     * Passed to the view factory as the parent key of every card it builds.
     */
    private var sectionId: String? = null
    var actionHandler: ActionHandler? = null

    var itemViewListener: CardListener? = null

    private fun createItemLayout(parent: ViewGroup): FrameLayout {
        val layout = FrameLayout(parent.context)
        // With 3 items per screen and a 900-pixel parent, each cell is 300 wide; with 1 per screen
        // the cell fills the parent.
        val width = if (itemsPerScreen > 1) {
            parent.measuredWidth / itemsPerScreen
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).also { lp ->
            val orientation = parent.context.resources.configuration.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
            // A lone item in landscape is centred by splitting the leftover width into equal side
            // margins: a 1200-pixel parent with a 400-pixel cell gives 400 on each side.
            val shouldCenterItemOnLandscape = isLandscape && items.size == 1

            val sideMargin = if (shouldCenterItemOnLandscape) {
                (parent.measuredWidth - width) / 2
            } else {
                0
            }
            lp.leftMargin = sideMargin
            lp.rightMargin = sideMargin

            layout.layoutParams = lp
        }

        return layout
    }

    /**
     * Turns a view-type index back into its model by its position in the map's key list, the
     * reverse of getItemViewType.
     */
    private fun getModelForViewType(viewType: Int): SGVModel? {
        return itemViewsById[itemViewsById.keys.toList()[viewType]]
    }

    private fun scrollToMiddle() {
        // Takes the largest multiple of items.size that is not above half of Integer.MAX_VALUE, so
        // its real position is item 0 and there is room to scroll both ways: with 3 items,
        // 1073741823 % 3 is 0, so the position is 1073741823.
        val middlePosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % items.size
        layoutManager.scrollToPosition(middlePosition)
    }

    /**
     * The number of distinct items, unlike getItemCount, which reports the looped count.
     */
    fun getRealItemCount(): Int {
        return items.size
    }

    fun getRealPosition(position: Int): Int {
        // With 4 items, position 1073741825 maps to index 1.
        return position % items.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = items[getRealPosition(position)]
        // Theme colours are read from the provider on each bind.
        holder.bindItem(item, title, actionHandler, itemViewListener, themeColors.get())
    }

    override fun getItemCount(): Int {
        // Two or more items loop by claiming Integer.MAX_VALUE positions; zero or one item is
        // shown as it is, with no repeats.
        return if (items.size > 1) {
            Integer.MAX_VALUE
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the index of the item's viewId among the map's keys, so items that
        // share a view id share recycled holders.
        return itemViewsById.keys.indexOf(items[getRealPosition(position)].viewId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val itemLayout = createItemLayout(parent)

        // If no model exists for the view type, the holder gets a bare cell with no card view, and
        // binding it changes nothing.
        getModelForViewType(viewType)?.let { sgvModel ->

            val shouldDisplayIn24HourFormat = mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat().let {
                if (it)
                    android.text.format.DateFormat.is24HourFormat(parent.context)
                else
                    true
            }

            val sgvView = SgvViewFactory.createRoot(
                parent.context,
                sgvModel,
                themeColors,
                mobileCardsPropertyProvider.isUtcEnabled(),
                mobileCardsPropertyProvider.isCompactMode(),
                shouldDisplayIn24HourFormat,
                SgvViewFactory.LayoutParamType.MATCH_BOTH,
                null,
                null,
                parentKey = sectionId,
                appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider
            )

            // Image and video cards are added as built; every other card type is wrapped in a
            // SixteenByNineFrameLayout that fills the cell's width.
            val fullSizedSgvView = if (sgvModel.type == SGVType.MEDIA_IMAGE || sgvModel.type == SGVType.MEDIA_VIDEO) {
                sgvView
            }else{
                SixteenByNineFrameLayout(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    addView(sgvView)
                }
            }

            itemLayout.addView(fullSizedSgvView)
            // The holder keeps the unwrapped card, so binding and the accessibility view reach it
            // directly rather than through the 16:9 wrapper.
            return CarouselViewHolder(itemLayout, appseeAnalyticsTracker, sgvView)
        }
        return CarouselViewHolder(itemLayout, appseeAnalyticsTracker)
    }

    /**
     * Each item view without a root view maps to a blank SGVModel, and the map is rebuilt before
     * any notify call so the new view types resolve against it.
     */
    fun updateSection(carouselSectionModel: AlpCarouselSectionModel) {
        title = carouselSectionModel.getTitle()
        sectionId = carouselSectionModel.id

        // The old items are copied before the list is cleared, because the diff needs both lists.
        val oldItems = items.toList()

        this.itemViewsById = carouselSectionModel.itemViews.associate { it.id to (it.rootView ?: SGVModel()) }
        items.clear()
        items.addAll(carouselSectionModel.validItems)

        // DiffUtil's updates name real positions, which only match the adapter's positions when
        // the carousel neither loops nor starts or stops looping; otherwise every item is rebound.
        val carouselDiffCallback = DiffCallback(oldItems, items)
        if (oldItems.size < 2 && items.size < 2) {
            DiffUtil.calculateDiff(carouselDiffCallback).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }

        // Only the change from not looping to looping jumps to the middle; a carousel that already
        // loops is not scrolled.
        if (oldItems.size < 2 && items.size >= 2) {
            scrollToMiddle()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The carousel delegate is installed only when accessibility is enabled at attach time.
        if (AccessibilityUtils.isAccessibilityEnabled(recyclerView.context)) {
            recyclerView.setAccessibilityDelegateCompat(CarouselAccessibilityDelegate(recyclerView))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Puts back a plain RecyclerViewAccessibilityDelegate, under the same accessibility check
        // as attach.
        if (AccessibilityUtils.isAccessibilityEnabled(recyclerView.context)) {
            recyclerView.setAccessibilityDelegateCompat(RecyclerViewAccessibilityDelegate(recyclerView))
        }
    }

    /**
     * Holds the card view when there is one, and implements ViewSource so the carousel's
     * accessibility delegate can reach the card's title.
     */
    class CarouselViewHolder (view: View, private val appseeAnalyticsTracker: AnalyticsEventTracker?, private val rootSGViewContainer: EmptyStateView? = null) : RecyclerView.ViewHolder(view), ViewSource{

        private fun onItemClick(item: AlpItemModel, layoutId: String?, actionHandler: ActionHandler?, v: View?) {
            // Taps on items without an action model are ignored; otherwise the tap is tracked
            // before the action goes to the handler with no extra arguments.
            item.actionModel?.let { actionModel ->

                trackItemClick(item, layoutId)
                actionHandler?.onAction(actionModel, null, null)
            }

        }


        /**
         * Reports the card's media kind for analytics: image, video or otherwise text, or null
         * when the holder has no card or the card has no campaign model.
         */
        private fun getTrackingType(): MediaType? {
            val campaignModel = rootSGViewContainer?.rootSGView?.campaignModel
            if (campaignModel == null) return null

            return when (campaignModel.type) {
                SGVType.MEDIA_IMAGE -> MediaType.IMAGE
                SGVType.MEDIA_VIDEO -> MediaType.VIDEO
                else -> MediaType.TEXT
            }
        }
        private fun trackItemClick(item: AlpItemModel, layoutId: String?) {
            // The tracker's API key is sent as the screen name, and the destination document id is
            // filled only for redirection actions.
            val screenName = appseeAnalyticsTracker?.getApiKey()
            val destinationDocId = (item.actionModel as? RedirectionActionModel)?.redirection?.destinationDocumentId
            appseeAnalyticsTracker?.trackCampaignCardTap(screenName, layoutId, item.id, destinationDocId, getTrackingType())
        }

        /**
         * Exposes the title of image and video cards for the accessibility focus check; every
         * other card exposes null.
         */
        override val view: View?
            get() = when (val sgv = rootSGViewContainer?.rootSGView) {
                is CampaignImageView -> sgv.titleTextView
                is CampaignVideoView -> sgv.binding.title
                else -> null
            }

        fun bindItem(alpItemModel: AlpItemModel, layoutId: String?, actionHandler: ActionHandler?, cardListener: CardListener?, themeColors : ThemeColors) {
            // Colours are formatted to hex on every bind, and the click handlers and card listener
            // are set again each time, with closures over the current item.
            val themeMap = ThemeColorKey.formatHexColors(themeColors)
            rootSGViewContainer?.bind(alpItemModel, themeMap)
            rootSGViewContainer?.rootSGView?.setClickListener { v ->
                onItemClick(alpItemModel, layoutId, actionHandler, v)
            }
            rootSGViewContainer?.setOnSGVIewClickListener(object : OnSGVIewClickListener<SGVView>{
                override fun onItemClicked(item: SGVView, actionButtons: List<ActionButtonModel>) {
                    // Hands the button list to ActionDispatcher, whose callback passes the action
                    // to the handler and drops the payload data.
                    ActionDispatcher().invokeFirstAction(actionButtons) { actionModel, payloadData ->
                        actionHandler?.onAction(actionModel, null, null)
                    }
                }
            })
            // Each of these two calls acts only when the card is of its media type, so at most one
            // of them sets the listener.
            mediaVideoView(rootSGViewContainer?.rootSGView, cardListener)
            mediaImageCardView(rootSGViewContainer?.rootSGView, cardListener)
        }

        private fun mediaVideoView(source: SGVView?, cardListener: CardListener?){
            when (source) {
                is CampaignVideoView -> source.videoListener = cardListener
                else -> {}
            }
        }

        private fun mediaImageCardView(source: SGVView?, cardListener: CardListener?){
            when (source) {
                is CampaignCardView -> source.cardListener = cardListener
                else -> {}
            }
        }
    }
}
