/*
 * Row holder for a horizontally scrolling chart section. The constructor builds one ChartAdapter,
 * a horizontal layout manager and fixed padding. bind records the section id, applies the theme
 * and, outside dark mode, a background colour, then replaces the adapter's items. As a
 * RecyclerViewSection it exposes the nested list and the id of the section last bound.
 */
package app.homepage.sections;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChartSectionBinding;
import app.injection3.PerformanceTrackerFacade;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.ThemeColorUtils;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import adapters.ActionHandler;
import adapters.ChartLayoutResolver;
import adapters.RecyclerViewSection;

import app.ui.DimensionUtils2;

import theme.ThemeColors;

public class HorizontalChartSectionViewHolder extends BindingViewHolder<ChartSectionBinding> implements RecyclerViewSection {
    private String sectionId;
    private final ChartAdapter adapter;
    private final javax.inject.Provider<ThemeColors> onItemClick;
    /**
     * Unboxed in bind, so it must be non-null by then; it is set only once, from the constructor.
     */
    private Boolean isDarkMode;

    HorizontalChartSectionViewHolder(
            ChartSectionBinding binding,
            ActionHandler actionHandler,
            DocumentRepository documentRepository,
            javax.inject.Provider<ThemeColors> onItemClick,
            ChartAccessibilityRepo chartAccessibilityRepo,
            PerformanceTrackerFacade performanceTrackerFacade,
            Boolean isDarkModeEnabled,
            Boolean appiumFlag,
            ChartLayoutResolver chartLayoutResolver
    ) {
        super(binding);

        this.onItemClick = onItemClick;
        this.isDarkMode = isDarkModeEnabled;
        adapter = new ChartAdapter(
                documentRepository,
                chartAccessibilityRepo,
                performanceTrackerFacade,
                onItemClick,
                isDarkModeEnabled,
                appiumFlag,
                chartLayoutResolver
        );
        binding.recyclerView.setAdapter(adapter);
        adapter.setActionModelListener(actionHandler);
        // A fixed size lets RecyclerView skip re-measuring itself when the items change.
        binding.recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Padding is converted from dp to pixels for the current screen density: 10dp on the left
        // and right, 19dp at the bottom and none at the top.
        int horizontalPadding = DimensionUtils2.dpToPx(10f, getContext().getResources());
        int bottomPadding = DimensionUtils2.dpToPx(19f, getContext().getResources());
        binding.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public void onStateRestored() {}

    public void bind(AlpChartSectionModel section) {
        // Kept so getSectionId reports the section currently shown; it is null before the first
        // bind.
        this.sectionId = section.getId();

        binding.setTheme(onItemClick.get());

        // In dark mode the background is left untouched; otherwise the colour comes from
        // ThemeColorUtils.pickBackgroundColor for the current theme.
        if (!isDarkMode) {
            int parentBackgroundColor = ThemeColorUtils.pickBackgroundColor(onItemClick.get(), isDarkMode, true);
            binding.recyclerView.setBackgroundColor(parentBackgroundColor);
        }
        this.binding.setSection(section);
        this.adapter.updateItems(section.getChartItems(), section.getChartSectionType(), section.getOrientation());
    }
}
