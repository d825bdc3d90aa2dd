/*
 * Builds a section's card list once, at construction, and refills it on each bind. The constructor
 * wires up the adapter and a linear layout manager whose direction is fixed at that point. Each
 * bind records the section id and hands the theme and model to the binding. It then passes the
 * adapter the model's visualization items, section type, orientation and card size.
 */
package com.zennetec.mobilesky.ui.homepage.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionHandler
import app.chart2.VisualizationUiItem
import adapters.RecyclerViewSection
import app.databinding.ChartSectionBinding
import app.injection3.PerformanceTrackerFacade
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import theme.ThemeColors

/**
 * Hosts the visualization cards of a section as a horizontal row or a vertical list; the adapter
 * is built once per holder and reused by every bind.
 */
class AlpVisualizationSectionViewHolder(
    binding: ChartSectionBinding,
    isHorizontal: Boolean,
    private val themeColorsProvider: javax.inject.Provider<ThemeColors>,
    actionModelListener: ActionHandler,
    documentRepository: DocumentRepository,
    chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    performanceTraceRepository: PerformanceTrackerFacade,
    isDarkTheme: Boolean,
    useAppiumContentDescription: Boolean
) : BindingViewHolder<ChartSectionBinding>(binding), RecyclerViewSection {
    /**
     * Exposes the inner list that the cards scroll in, as the section contract requires.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Null until the first bind. Each bind overwrites it with the model's id, so a recycled holder
     * reports the section it last showed.
     */
    override var sectionId: String? = null
        private set

    override fun onStateRestored() {}

    private val visualizationAdapter = VisualizationAdapter(
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        themeColorsProvider,
        isDarkTheme,
        useAppiumContentDescription,
        actionModelListener
    )

    /**
     * The direction is chosen once, from isHorizontal. A later bind cannot switch it; bind only
     * passes the model's orientation on to the adapter.
     */
    init {
        binding.recyclerView.adapter = visualizationAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            if (isHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
            false
        )
    }

    fun bind(model: AlpVisualizationSectionModel) {
        sectionId = model.id
        binding.setThemeColors(themeColorsProvider.get())
        binding.setModel(model)
        // filterIsInstance keeps only VisualizationUiItem entries, so other kinds are dropped. A
        // null list stays null rather than becoming empty.
        visualizationAdapter.updateItems(
            model.visualizations?.filterIsInstance<VisualizationUiItem>(),
            model.visualizationSectionType, model.getOrientation()
        )
        visualizationAdapter.setCardSize(model.cardSize)
    }
}
