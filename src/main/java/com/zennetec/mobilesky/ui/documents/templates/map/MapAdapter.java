/*
 * Shows map document items in a RecyclerView, with each row hosting an SGV widget built from one
 * of the template's item views. setItemViews records each item view's index under its id, and
 * getItemViewType looks up an item's view id in that map. onCreateViewHolder then uses the
 * resulting index to choose the SGV model, so item views must be set before rows are created.
 * Selection changes arrive as boolean payloads that only toggle the row's indicator. Full binds
 * refresh data, colors and click handlers, and those handlers forward to the shared action
 * listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.MapItemBinding;
import app.di.factories.ThemeColorKey;
import kotlin.Unit;
import javax.inject.Provider;
import app.resources2.ResourceIdsPrimary;
import app.settings.props.CompactModeSettings;
import app.sgv.button.ClickableItem;
import app.sgv.button.EmptyStateView;
import app.sgv.button.SgvViewFactory;
import theme.ThemeColors;

import com.zennetec.mobilesky.utils.ActionDispatcher;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapAdapter extends TemplateAdapter {
    /**
     * Maps an item view id to its index in the list passed to setItemViews. That index is both the
     * RecyclerView view type and the index into itemViews used by onCreateViewHolder.
     */
    private final Map<String, Integer> viewTypes = new HashMap<>();
    final Provider<ThemeColors> viewModelProvider;
    /**
     * Supplies the device-time-format, UTC and compact-mode flags passed to every SGV widget this
     * adapter creates.
     */
    final CompactModeSettings dateFormatter;
    private final Provider<AnalyticsEventTracker> analytics;

    public MapAdapter(Provider<ThemeColors> viewModelProvider, CompactModeSettings dateFormatter, Provider<AnalyticsEventTracker> analytics) {
        this.viewModelProvider = viewModelProvider;
        this.dateFormatter = dateFormatter;
        this.analytics = analytics;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        var items = this.items.get(position).getViewId();
        // An item whose view id was never registered gets view type 0, so it is drawn with the
        // first item view.
        return viewTypes.getOrDefault(items, 0);
    }

    @Override
    protected void setItemViews(List<ItemView> itemViews) {
        // A null or empty list returns early, leaving earlier item views and the id map as they
        // were.
        if (itemViews == null || itemViews.isEmpty()) {
            return;
        }

        // Views are appended to itemViews, and each id is mapped to its index i in the given list.
        // If two views share an id, the later index wins. For ids a, b, c the map becomes a to 0,
        // b to 1, c to 2.
        for (int i = 0; i < itemViews.size(); i++) {
            var itemView = itemViews.get(i);
            this.itemViews.add(itemView);
            viewTypes.put(itemView.getId(), i);
        }
    }

    @Override
    protected void applyViewMappings(MapTemplateModel.ViewMappings viewMappings) {
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        var item = items.get(position);
        // A null item is not bound, so the holder keeps whatever it last showed.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise the first payload is the boolean sent
        // by TemplateAdapter.setSelectedPosition: false for the old row and true for the new one.
        // Only the indicator changes, so every payload sent here must be a Boolean.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            boolean isSelected = (boolean) payloads.get(0);
            MapViewHolder viewHolder = (MapViewHolder) holder;
            viewHolder.binding.selectionIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // Redraws the row after the visibility change.
            viewHolder.binding.root.invalidate();
        }
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        MapItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIdsPrimary.mapItem, parent, false);
        boolean is24HourFormat;
        // When the settings ignore the device setting, times are always shown in 24-hour format.
        if (dateFormatter.shouldHonorDeviceTimeFormat()) {
            is24HourFormat = DateFormat.is24HourFormat(parent.getContext());
        } else {
            is24HourFormat = true;
        }

        // viewType is the index stored by setItemViews, so it selects the item view whose root SGV
        // model this row renders.
        SGVModel sgvView = itemViews.get(viewType).getRootView();

        EmptyStateView sgvViewWidget = SgvViewFactory.createWithLayoutType(
                parent.getContext(),
                sgvView,
                viewModelProvider,
                dateFormatter.isUtcEnabled(),
                dateFormatter.isCompactMode(),
                is24HourFormat,
                SgvViewFactory.LayoutParamType.MATCH_BOTH,
                analytics);

        // The widget goes into the row's container, and setSgvView hands it to the holder. bind
        // relies on that reference, so it must be set before the holder is bound.
        itemBinding.sgvContainer.addView(sgvViewWidget);

        MapViewHolder result = new MapViewHolder(itemBinding);
        result.setSgvView(sgvViewWidget);
        return result;
    }

    class MapViewHolder extends TemplateViewHolder<MapItemBinding> {
        /**
         * The row's SGV widget, set once right after construction in onCreateViewHolder and reused
         * on every bind.
         */
        private EmptyStateView actionSource;

        MapViewHolder(MapItemBinding binding) {
            super(binding);

            // itemWidth stays -1 until setItemWidth is called. Only rows created after that get a
            // fixed width; rows created earlier keep theirs.
            if (itemWidth > 0) {
                binding.root.getLayoutParams().width = itemWidth;
            }
        }

        @Override
        protected void bind(ListTemplateItem item) {
            // Data binding gets the item and the current theme colors. The SGV widget is filled
            // with the item plus hex colors taken from the same provider.
            binding.setItem(item);
            binding.setThemeColors(viewModelProvider.get());
            actionSource.bind(item, ThemeColorKey.Companion.formatHexColorsFrom(viewModelProvider));

            // Set selection indicator visibility based on current position
            binding.selectionIndicator.setVisibility(getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);

            // Listeners are re-registered on every bind so they capture the item now in this row
            // rather than one from a recycled position.
            actionSource.setOnSGVIewClickListener((clickables, actions) -> onSgvClick(item, clickables, actions));
            binding.root.setOnClickListener(v -> onItemClick(item, v));
        }

        void setSgvView(EmptyStateView actionSource) {
            this.actionSource = actionSource;
        }

        private void onSgvClick(ListTemplateItem item, ClickableItem clickables, List actions) {
            // SGV taps are dropped while no action listener is set.
            if (actionListener == null) {
                return;
            }
            // ActionDispatcher receives the item and the tapped actions. A chosen action comes
            // back through onActionResult, and button lists go straight to the listener's
            // onActionButtons.
            new ActionDispatcher().dispatchAction(
                    item,
                    actions,
                    (action, viewModel) -> onActionResult(item, action, viewModel),
                    actionListener::onActionButtons);
        }

        /**
         * Row taps are ignored while no action listener is set.
         */
        private void onItemClick(ListTemplateItem item, View v) {

            if (actionListener != null) {
                actionListener.onItemClicked(item);
            }
        }

        /**
         * Returns Unit so it can serve as the Kotlin callback; the SGV item argument is not used.
         */
        private Unit onActionResult(ListTemplateItem item, ActionModel action, SGVItem sgvItem) {
            actionListener.onActionSelected(item, action);
            return Unit.INSTANCE;
        }
    }
}
