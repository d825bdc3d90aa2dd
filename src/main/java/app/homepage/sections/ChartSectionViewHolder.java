/*
 * Row holder for a vertical chart section: a nested RecyclerView driven by a ChartAdapter. It is
 * laid out as a grid or as a single divided column, depending on the gridEnabled flag given at
 * construction. Both layout managers refuse vertical scrolling, so the nested list never scrolls
 * on its own inside the parent list. Each bind adjusts the grid's column count to the section,
 * applies the theme from the onItemClick provider, and passes the chart items, section type and
 * orientation to the adapter.
 */
package app.homepage.sections;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChartSectionBinding;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.BoolIds;
import app.resources2.DrawableIds;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.DividerItemDecoration2;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import adapters.ActionHandler;
import adapters.ChartLayoutResolver;

import theme.ThemeColors;

public class ChartSectionViewHolder extends BindingViewHolder<ChartSectionBinding> {
    private final ChartAdapter adapter;
    private final javax.inject.Provider<ThemeColors> onItemClick;

    ChartSectionViewHolder(
            ChartSectionBinding binding,
            boolean gridEnabled,
            javax.inject.Provider<ThemeColors> onItemClick,
            ActionHandler actionHandler,
            DocumentRepository documentRepository,
            ChartAccessibilityRepo chartAccessibilityRepo,
            PerformanceTrackerFacade performanceTrackerFacade,
            Boolean isDarkModeEnabled,
            Boolean appiumFlag,
            ChartLayoutResolver chartLayoutResolver
    ) {
        super(binding);

        this.onItemClick = onItemClick;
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

        binding.recyclerView.setHasFixedSize(true);

        // Grid columns start at one, or two when the BoolIds.resPlatformTypeSecond resource is
        // true; bind may change this later through updateSpanCount.
        if (gridEnabled) {
            int spanCount = 1;
            if (getContext().getResources().getBoolean(BoolIds.resPlatformTypeSecond)) {
                spanCount = 2;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            binding.recyclerView.setLayoutManager(layoutManager);
        }
        else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            binding.recyclerView.setLayoutManager(layoutManager);

            // Only the list layout gets dividers. The divider drawable is tinted with the current
            // theme, and setShowLastDivider(true) is applied to it.
            DividerItemDecoration2 divider = new DividerItemDecoration2(
                    binding.getRoot().getResources().getDrawable(DrawableIds.divider),
                    DividerItemDecoration.VERTICAL
            );

            divider.setTint2(this.onItemClick.get());
            divider.setShowLastDivider(true);
            binding.recyclerView.addItemDecoration(divider);
        }
    }

    /**
     * Changes the column count only when the two-column resource is set, the section's item list
     * is non-null and the manager is a grid. For example, one chart gives one column and three
     * charts give two. In every other case the span set in the constructor stays as it was.
     */
    private void updateSpanCount(AlpChartSectionModel section) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (getContext().getResources().getBoolean(BoolIds.resPlatformTypeSecond) && section.getChartItems() != null && layoutManager instanceof GridLayoutManager) {
                if (section.getChartItems().size() == 1) {
                    ((GridLayoutManager) layoutManager).setSpanCount(1);
                } else {
                    ((GridLayoutManager) layoutManager).setSpanCount(2);
                }
        }
    }

    public void bind(AlpChartSectionModel section) {
        updateSpanCount(section);

        // The theme is read from the provider on each bind, so a theme change shows the next time
        // the row is bound.
        this.binding.setTheme(onItemClick.get());
        this.binding.recyclerView.setContentDescription(section.getTitle());
        this.binding.setSection(section);
        this.adapter.updateItems(section.getChartItems(), section.getChartSectionType(), section.getOrientation());

    }
}
