/*
 * Row holder for a card section, hosting a horizontally scrolling nested RecyclerView whose
 * AlpCardAdapter is created once in the constructor and refilled on every bind. bind records the
 * section id and pushes the model and offline flag into the data binding. It then lets the
 * offline-aware base class set click listeners for that mode and hands the cards to the adapter.
 * Through RecyclerViewSection it exposes the nested list and the id of the section last bound.
 */
package app.homepage.sections;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardSectionBinding;
import app.resources2.OfflineModeController;
import app.settings.props.CompactModeSettings;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;

import adapters.ActionHandler;
import adapters.AlpCardAdapter;
import adapters.RecyclerViewSection;

import theme.ThemeColors;

public class CardSectionViewHolder extends OfflineAwareViewHolder<CardSectionBinding> implements RecyclerViewSection {
    /**
     * Null until the first bind; afterwards it follows whichever section this recycled holder is
     * showing.
     */
    private String sectionId;
    private final AlpCardAdapter adapter;

    CardSectionViewHolder(
            CardSectionBinding b,
            ActionHandler actionHandler,
            OfflineModeController callback,
            LifecycleOwner lifecycleOwner,
            javax.inject.Provider<ThemeColors> themeStyle,
            CompactModeSettings compactModeSettings,
            javax.inject.Provider<AnalyticsEventTracker> analyticsEventTracker
    ) {
        super(b, themeStyle);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        b.recyclerView.setLayoutManager(manager);
        // A fixed size lets the nested list skip re-measuring itself when the adapter contents
        // change.
        b.recyclerView.setHasFixedSize(true);

        adapter = new AlpCardAdapter(
                callback,
                lifecycleOwner,
                themeStyle,
                compactModeSettings,
                analyticsEventTracker
        );

        adapter.setActionListener(actionHandler);
        b.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStateRestored() {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    public void bind(AlpCardSectionModel section, boolean offlineMode) {
        this.sectionId = section.getId();

        binding.setSection(section);
        binding.setOfflineMode(offlineMode);

        bindClickListeners(offlineMode);

        // The adapter is reused across binds; setItems replaces its content with this section's
        // cards and item view setting.
        adapter.setItems(section.getItemView(), section.getCards());
    }
}
