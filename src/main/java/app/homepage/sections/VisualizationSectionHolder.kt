/*
 * Shows a visualization section as a horizontal, scrollable list of chart cards and exposes that
 * list and the section id through RecyclerViewSection. The constructor builds one adapter per
 * holder and fixes the theme provider, dark-theme flag and repositories for the holder's life. It
 * also sets the layout manager and padding once. bind then only swaps in the model's id, theme
 * colors, background, items and card size.
 */
package app.homepage.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionHandler
import app.chart2.VisualizationUiItem
import adapters.RecyclerViewSection
import app.databinding.ChartSectionBinding
import app.injection3.PerformanceTrackerFacade
import app.ui.DimensionUtils
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.ThemeColorUtils
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import theme.ThemeColors

class VisualizationSectionHolder(
    binding: ChartSectionBinding,
    actionModelListener: ActionHandler,
    documentRepository: DocumentRepository,
    private val themeColorsProvider: javax.inject.Provider<ThemeColors>,
    chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    performanceTraceRepository: PerformanceTrackerFacade,
    private val isDarkTheme: Boolean,
    useAppiumContentDescription: Boolean
) : BindingViewHolder<ChartSectionBinding>(binding), RecyclerViewSection {
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Set from the model on each bind, and null before the first bind.
     */
    override var sectionId: String? = null
        private set

    /**
     * This holder has nothing to redo after its list state is restored.
     */
    override fun onStateRestored() {}

    private val visualizationAdapter: VisualizationAdapter

    init {
        visualizationAdapter = VisualizationAdapter(
            documentRepository,
            chartAccessibilityPreferenceManager,
            performanceTraceRepository,
            themeColorsProvider,
            isDarkTheme,
            useAppiumContentDescription,
            actionModelListener
        )

        binding.recyclerView.adapter = visualizationAdapter
        // Tells the RecyclerView that adapter changes do not change its own size, so item updates
        // skip a full re-layout of the list view.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Side and bottom padding around the horizontal chart list
        val leftRightPadding =
            DimensionUtils.dpToPx(10f, context.resources)
        // Values are converted from dp, so the padding scales with screen density. The top padding
        // is zero.
        val bottomPadding =
            DimensionUtils.dpToPx(19f, context.resources)
        binding.recyclerView.setPadding(
            leftRightPadding,
            0,
            leftRightPadding,
            bottomPadding
        )
    }

    fun bind(model: AlpVisualizationSectionModel) {
        sectionId = model.id
        binding.setThemeColors(themeColorsProvider.get())

        // Only the light theme gets an explicit background color
        if (!isDarkTheme) {
            // isDarkTheme is fixed per holder, so a dark holder never has a color set here and
            // never needs one cleared.
            binding.recyclerView.setBackgroundColor(
                ThemeColorUtils.pickBackgroundColor(
                    themeColorsProvider.get(),
                    false,
                    true
                )
            )
        }

        binding.setModel(model)

        // Only visualizations that are VisualizationUiItem instances reach the adapter; others are
        // dropped, and a null list stays null.
        visualizationAdapter.updateItems(
            model.visualizations?.filterIsInstance<VisualizationUiItem>(),
            model.visualizationSectionType, model.getOrientation()
        )

        // Card size is applied after the items are replaced.
        visualizationAdapter.setCardSize(model.cardSize)
    }


}
