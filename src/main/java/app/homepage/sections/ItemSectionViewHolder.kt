package app.homepage.sections

import adapters.ActionButtonDialog
import adapters.ActionHandler
import adapters.RecyclerViewSection
import adapters.SectionItemAdapter
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBinding
import app.injection3.PerformanceTrackerFacade
import app.resources2.OfflineModeController
import app.settings.props.CompactModeSettings
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation
import theme.ThemeColors
import javax.inject.Provider

/**
 * An item section (of the homepage and of a document's item sections screen): its title above its
 * items, which [SectionItemAdapter] draws with the section's item views, in a row or a list as the
 * section's orientation says. Taps on an item go to [clickListener], its buttons to [itemListener].
 */
class ItemSectionViewHolder(
    binding: SectionBinding,
    orientation: SectionOrientation,
    clickListener: ActionHandler?,
    itemListener: ActionButtonDialog.ButtonsConsumer?,
    private val themeColors: Provider<ThemeColors>,
    analyticsTracker: AnalyticsEventTracker,
    performanceTracker: PerformanceTrackerFacade,
    offlineModeController: OfflineModeController,
    lifecycleOwner: LifecycleOwner,
    compactModeSettings: CompactModeSettings,
    isDark: Boolean,
) : BindingViewHolder<SectionBinding>(binding), RecyclerViewSection {

    override var sectionId: String? = null
        private set

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    private val adapter = SectionItemAdapter(
        offlineModeController,
        performanceTracker,
        lifecycleOwner,
        compactModeSettings,
        true,
        Provider { analyticsTracker },
    )

    init {
        val layoutOrientation = if (orientation == SectionOrientation.HORIZONTAL) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, layoutOrientation, false)
        adapter.setClickListener(clickListener)
        adapter.setSelectionListener(itemListener)
        adapter.setThemeProvider(themeColors)
        adapter.setCompact(compactModeSettings.isCompactMode())
        binding.recyclerView.adapter = adapter
        // The layout's binding (a parameter section's label and colour, unset here) runs now, before bind writes the title.
        binding.executePendingBindings()
    }

    /** The scroll position is restored by the layout manager; nothing else is kept. */
    override fun onStateRestored() {
    }

    /**
     * Shows [section]'s title (unless the section hides its header) and its items; a TEMPLATE
     * item opens with [redirectedDocumentId] as the document it came from.
     */
    fun bind(
        section: AlpItemSectionModel?,
        showShimmer: Boolean,
        isOffline: Boolean,
        redirectedDocumentId: String?,
        seeAllCacheKey: String?,
        parentOfflineDocumentCacheKey: String?,
        recycler: RecyclerView?,
    ) {
        if (section == null) return
        sectionId = section.id
        binding.labelView.text = section.getTitle()
        binding.labelView.setTextColor(themeColors.get().labelColor)
        binding.labelView.visibility = if (section.hideHeader) View.GONE else View.VISIBLE
        adapter.setSectionId(section.id)
        adapter.setDocumentId(redirectedDocumentId)
        adapter.setSection(section)
    }
}
