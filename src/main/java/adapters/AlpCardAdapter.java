/*
 * Shows a list of cards in a RecyclerView, and every card is drawn from the same view definition:
 * the root view of the current sgvItem, built by SgvViewFactory. setItems either resets the list
 * or applies a DiffUtil update, depending on whether the definition changed. The adapter observes
 * the offline state and rebinds all cards whenever it changes, so bind can cover cards that are
 * unusable offline with an overlay. Clicks on a card go to the ActionHandler set through
 * setActionListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;
import app.sgv.button.EmptyStateView;
import app.sgv.button.SgvViewFactory;
import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import diff.IdentifiableDiffCallback;
import app.di.factories.ThemeColorKey;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlpCardAdapter extends RecyclerView.Adapter<AlpCardAdapter.CardViewHolder> {

    /**
     * Filled and cleared in place and never reassigned, so the diff in updateCards can compare the
     * old contents with the new list.
     */
    private final List<AlpCardModel> cards = new ArrayList<>();
    private final OfflineModeController dataSource;
    private final javax.inject.Provider<ThemeColors> themeProvider;
    private final CompactModeSettings deviceSettings;
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    /**
     * Cards are only added together with a non-empty sgvItem, so a view holder is never created
     * while this is null.
     */
    private ItemView sgvItem;
    private ActionHandler actionListener;

    public AlpCardAdapter(
            @NonNull OfflineModeController dataSource,
            @NonNull LifecycleOwner owner,
            @NonNull javax.inject.Provider<ThemeColors> themeProvider,
            @NonNull CompactModeSettings deviceSettings,
            @NonNull javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        this.dataSource = dataSource;
        // Every emitted offline state triggers a full rebind, because bind reads the offline flag
        // from dataSource each time.
        dataSource.getOfflineState().observe(owner, this::onDataChanged);
        this.themeProvider = themeProvider;
        this.deviceSettings = deviceSettings;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The emitted value is ignored; holders ask dataSource directly during bind.
     */
    private void onDataChanged(Boolean b) {
        notifyDataSetChanged();
    }

    private void updateCards(@NonNull List<AlpCardModel> newCards) {
        // calculateDiff runs right away against the current contents of cards, so it must finish
        // before the list is cleared; clearing first would diff against an empty list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new IdentifiableDiffCallback<>(cards, newCards));
        cards.clear();
        cards.addAll(newCards);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The theme is read on every bind, so a rebind picks up the provider's current colors.
        holder.bind(cards.get(position), actionListener, themeProvider.get());
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored: every holder is built from the one root view model of sgvItem.
        SGVModel model = sgvItem.getRootView();
        CardBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        ResourceIdsPrimary.alp_card,
                        parent,
                        false);

        // If the device time format is not honored, 24-hour display is forced to true.
        boolean is24HourFormat =
                deviceSettings.shouldHonorDeviceTimeFormat()
                        ? android.text.format.DateFormat.is24HourFormat(parent.getContext())
                        : true;

        EmptyStateView cardView =
                SgvViewFactory.createWithLayoutType(
                        parent.getContext(),
                        model,
                        themeProvider,
                        deviceSettings.isUtcEnabled(),
                        deviceSettings.isCompactMode(),
                        is24HourFormat,
                        SgvViewFactory.LayoutParamType.MATCH_BOTH,
                        analyticsProvider);

        // Each holder gets its own card view inside the inflated container, on the theme's
        // background color.
        binding.cardContainer.addView(cardView);
        binding.cardContainer.setBackgroundColor(themeProvider.get().getBackgroundColor());
        return new CardViewHolder(binding, cardView, dataSource);
    }

    public void setActionListener(ActionHandler c) {
        actionListener = c;
    }

    /**
     * A null or empty item clears everything. A different item (by equals) replaces the list and
     * refreshes it all without diffing. The same item diffs the old cards against the new ones, so
     * only changed rows are updated.
     */
    public void setItems(ItemView sgvItem, List<AlpCardModel> cards) {

        if (sgvItem == null || sgvItem.isEmpty()) {
            this.sgvItem = null;
            this.cards.clear();
            notifyDataSetChanged();
            return;
        }

        if (!Objects.equals(this.sgvItem, sgvItem)) {
            this.sgvItem = sgvItem;
            this.cards.clear();
            this.cards.addAll(cards);
            notifyDataSetChanged();
        } else {
            updateCards(cards);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        private final CardBinding binding;
        private final EmptyStateView cardView;
        private final OfflineModeController dataSource;

        CardViewHolder(
                @NonNull CardBinding binding,
                EmptyStateView cardView,
                @NonNull OfflineModeController dataSource) {
            super(binding.getRoot());
            this.binding = binding;
            this.cardView = cardView;
            this.dataSource = dataSource;
        }

        private static void onCardClicked(
                final ActionHandler actionListener, final AlpCardModel card, final View v) {
            if (actionListener != null) {
                actionListener.onAction(card.getActionModel(), null, null);
            }
        }

        public void bind(
                final @NonNull AlpCardModel card,
                final ActionHandler actionListener,
                final ThemeColors themeColors) {
            // A card is unavailable only when the app is offline, its action is missing or not
            // marked available offline, and its action is not a TEMPLATE. Example: offline with a
            // null action gives unavailable; offline with a TEMPLATE action that is not
            // offline-capable gives available.
            boolean unavailable =
                    dataSource.isOffline()
                            && (card.getActionModel() == null
                                    || !card.getActionModel().isAvailableOffline())
                            && (card.getActionModel() == null
                                    || card.getActionModel().getType() != ActionType.TEMPLATE);
            binding.unavailableOverlay.setVisibility(
                    unavailable ? View.VISIBLE : View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the card's space, so the overlay covers the same
            // area.
            cardView.getRootSGView()
                    .getView()
                    .setVisibility(unavailable ? View.INVISIBLE : View.VISIBLE);

            // An unavailable card is not bound, so the hidden view may still hold the content of
            // the card this holder showed before.
            if (!unavailable) {
                cardView.bind(card, ThemeColorKey.Companion.formatHexColors(themeColors));
            }

            // The listener is set even on unavailable cards; onCardClicked does nothing only when
            // no ActionHandler is set.
            binding.getRoot()
                    .setOnClickListener(
                            v -> {
                                onCardClicked(actionListener, card, v);
                            });
        }
    }
}
