/*
 * Renders item sections in a RecyclerView, with a shimmer row for a section that is still loading
 * and a horizontal or vertical section row otherwise. setSections and showPlaceholders replace the
 * whole list and redraw every row. Each change in offline state also redraws all rows, since every
 * bind passes the current offline flag. A ScrollStateManager is attached to each
 * RecyclerViewSection holder when it is created and restores that holder's scroll position on each
 * bind; saveState and restoreState carry this state across a Bundle.
 */
package app.document.sections

import adapters.ActionButtonDialog
import adapters.ActionHandler
import adapters.RecyclerViewSection
import adapters.ScrollStateManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.CardGroupBinding2
import app.databinding.SectionBinding
import app.homepage.sections.ItemSectionViewHolder as SectionViewHolder
import app.homepage.sections.ShimmerViewHolder
import app.injection3.PerformanceTrackerFacade
import app.resources2.OfflineModeController
import app.resources2.ResourceIdsPrimary
import app.settings.props.CompactModeSettings
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import theme.ThemeColors
import javax.inject.Provider

class SectionsAdapter(private val offlineModeTracker: OfflineModeController, private val themeColors: Provider<ThemeColors>, private val performanceTraceRepository: PerformanceTrackerFacade, private val appseeAnalyticsTracker: AnalyticsEventTracker, private val lifecycleOwner: LifecycleOwner, private val mobileCardsPropertyProvider: CompactModeSettings, private val parentOfflineDocumentCacheKey: String?, private val isDark: Boolean) : Adapter<ViewHolder>() {
    private val stateHelper: ScrollStateManager
    private var sections: MutableList<AlpItemSectionModel?>
    private var clickListener: ActionHandler? = null
    private var itemListener: ActionButtonDialog.ButtonsConsumer? = null
    private var recyclerView: RecyclerView? = null
    fun restoreState(bundle: Bundle?) {
        stateHelper.restoreState(bundle)
    }

    fun saveState(outState: Bundle) {
        stateHelper.saveState(outState)
    }

    init {
        sections = ArrayList<AlpItemSectionModel?>()
        stateHelper = ScrollStateManager()
        // Any offline-state change rebinds every row, because section rows read isOffline when
        // they are bound. The observation ends with lifecycleOwner.
        offlineModeTracker.getOfflineState().observe(lifecycleOwner, { offline -> notifyDataSetChanged() })
    }

    fun setClickListener(clickListener: ActionHandler?) {
        this.clickListener = clickListener
    }

    /**
     * Builds numberOfSections fresh AlpItemSectionModel instances and passes them through
     * setSections, so any that report hidden are dropped. A count of zero or less gives an empty
     * list.
     */
    fun showPlaceholders(numberOfSections: Int) {
        var i = 0
        val placeholders = ArrayList<AlpItemSectionModel?>()
        while (i < numberOfSections) {
            placeholders.add(AlpItemSectionModel())
            ++i
        }
        setSections(placeholders)
    }

    fun setItemListener(itemListener: ActionButtonDialog.ButtonsConsumer?) {
        this.itemListener = itemListener
    }

    fun setSections(sections: MutableList<AlpItemSectionModel?>?) {
        // Copies the list without hidden sections, so later changes to the caller's list do not
        // reach the adapter. A null list gives an empty one, and a null entry throws.
        this.sections = if (sections != null) ArrayList(sections.filter { obj: AlpItemSectionModel? -> !obj!!.shouldHide() }) else ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list map to NO_POSITION.
        if (position == RecyclerView.NO_POSITION || position >= sections.size) {
            return RecyclerView.NO_POSITION
        }
        val sectionModel = sections[position]
        // Loading takes precedence over orientation: a loading section gets 6, horizontal gets 5
        // and vertical gets 4. Any other orientation returns NO_POSITION, which onCreateViewHolder
        // rejects.
        return if (sectionModel!!.isLoading()) 6 else if (sectionModel.orientation === SectionOrientation.HORIZONTAL) 5 else if (sectionModel.orientation === SectionOrientation.VERTICAL) 4 else RecyclerView.NO_POSITION
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that section rows can be bound with their parent RecyclerView.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sectionModel = sections[position]
        when (getItemViewType(position)) {
            // Section rows receive the current offline flag, the see-all redirection's document id
            // and cache key (both null when there is no redirection) and the parent document cache
            // key.
            4, 5 -> {
                val sectionViewHolder = holder as SectionViewHolder
                sectionViewHolder.bind(sectionModel, false, offlineModeTracker.isOffline(), sectionModel!!.seeAllRedirection?.redirectedDocumentId,
                    sectionModel.seeAllRedirection?.cacheKey, parentOfflineDocumentCacheKey, recyclerView)
            }
            6 -> (holder as ShimmerViewHolder).startShimmer()
        }
        // Reapplies the row's saved scroll state after binding, so recycled rows do not keep
        // another section's position.
        if (holder is RecyclerViewSection) {
            stateHelper.restoreSection(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder = when (viewType) {
            4, 5 -> {
                // View type 4 maps back to VERTICAL and 5 to HORIZONTAL, matching getItemViewType.
                val sectionOrientation = if (viewType == 4) SectionOrientation.VERTICAL else SectionOrientation.HORIZONTAL
                SectionViewHolder(DataBindingUtil.inflate<SectionBinding>(LayoutInflater.from(parent.context), ResourceIdsPrimary.section, parent, false),
                    sectionOrientation, clickListener, itemListener, themeColors, appseeAnalyticsTracker, performanceTraceRepository,
                    offlineModeTracker, lifecycleOwner, mobileCardsPropertyProvider, isDark)
            }
            6 -> ShimmerViewHolder(DataBindingUtil.inflate<CardGroupBinding2>(LayoutInflater.from(parent.context), ResourceIdsPrimary.sectionShimmer, parent, false), themeColors)
            else -> throw IllegalArgumentException("Unknown viewType received.")
        }
        // Registers the holder with the state manager so that its scroll position can be saved and
        // restored.
        if (holder is RecyclerViewSection) {
            stateHelper.attach(holder)
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the animation started in onBindViewHolder when a shimmer row leaves the window.
        if (holder.getItemViewType() == 6) {
            (holder as ShimmerViewHolder).stopShimmer()
        }
    }

}
