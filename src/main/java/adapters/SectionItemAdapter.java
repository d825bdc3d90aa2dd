/*
 * Renders the items of one section in a RecyclerView. Each ItemView of the section becomes a view
 * type equal to its index, and each item picks its type through its view id. setSection resets
 * everything when the view definitions, orientation or card size change, and otherwise applies a
 * DiffUtil update. Orientation, the compact flag and the card size choose the inflated layout and
 * the card's dimensions when a holder is created. Holders mark items changed or zombified offline,
 * send video performance traces and send clicks to the ActionHandler or to an ActionDispatcher.
 * When accessibility is on, each card gets a role, a click hint, an item-order traversal and a
 * position label. setThemeProvider must be called before any holder is created or bound, because
 * both steps call themeProvider.get().
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OfflineCardBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.ActionDispatcher;
import com.zennetec.mobilesky.utils.ThemeColorUtils;
import com.zennetec.mobilesky.utils.ThemeViewUtils;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.CardSize;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.accessibility4.AccessibilityUtils;
import app.accessibility4.ViewUtilsKt;
import app.di.factories.ThemeColorKey;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.DrawableIds;
import app.resources2.IdResIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import app.settings.props.CompactModeSettings;
import app.sgv.button.ClickableItem;
import app.sgv.button.EmptyStateView;
import app.sgv.button.SgvViewFactory;
import theme.ThemeColors;
import app.trace.OpenItemSectionsScreenTrace;
import app.trace.PerformanceTrace2;
import app.ui.ColorUtils2;
import diff.IdentifiableDiffCallback;

/**
 * Section Item List Adapter for section item view.
 */
public class SectionItemAdapter extends RecyclerView.Adapter<SectionItemAdapter.ItemViewHolder> {

    private final PerformanceTrackerFacade eventDispatcher;
    private final CompactModeSettings deviceInfo;
    private final List<AlpItemModel> items = new ArrayList<>();
    /**
     * The index of each entry is the view type used by getItemViewType and onCreateViewHolder.
     */
    private final List<ItemView> itemViews = new ArrayList<>();
    /**
     * Maps an ItemView id to its index in itemViews; rebuilt by setSection.
     */
    private final Map<String, Integer> viewTypes = new HashMap<>();
    private final boolean isInteractive;
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    /**
     * Maps a bound position to the last item view bound there while accessibility was enabled;
     * used as a fallback when setting traversal order.
     */
    private final HashMap<Integer, View> itemViewMap = new HashMap<>();
    private ActionHandler clickListener;
    private ActionButtonDialog.ButtonsConsumer selectionListener;

    private String sectionId;
    private String documentId;
    private SectionOrientation orientation;
    private CardSize cardSize;
    private boolean compact = false;
    /**
     * Set in onAttachedToRecyclerView; stays null until then, and the accessibility code checks
     * for that.
     */
    private RecyclerView recyclerView = null;
    /**
     * Not set by the constructor; setThemeProvider supplies it.
     */
    private javax.inject.Provider<ThemeColors> themeProvider;

    /**
     * Constructor
     *
     * @param offlineModeController  Offline Mode Controller
     * @param eventDispatcher        Trace event dispatcher
     * @param owner                  Lifecycle Owner
     * @param deviceInfo             Device Info
     * @param isInteractive          User is Interactive?
     * @param analyticsProvider      Application Analytics Provider
     */
    public SectionItemAdapter(
            @NonNull OfflineModeController offlineModeController,
            @NonNull PerformanceTrackerFacade eventDispatcher,
            @NonNull LifecycleOwner owner,
            @NonNull CompactModeSettings deviceInfo,
            boolean isInteractive,
            @NonNull javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        this.eventDispatcher = eventDispatcher;
        this.deviceInfo = deviceInfo;
        this.isInteractive = isInteractive;
        this.analyticsProvider = analyticsProvider;
        offlineModeController.getOfflineState().observe(owner, this::onItemsUpdated);
    }

    /**
     * Below 50 items the label is formatted with both the 1-based position and the total, for
     * example position 2 of 12 passes 3 and 12. From 50 up, only the 1-based position is passed,
     * to the short string.
     */
    private String getAccessibilityLabel(Context context, int position, int itemCount) {
        if (itemCount < 50) {
            return context.getString(
                    ResourceIds.accessibility_label_collection_navigation,
                    position + 1,
                    itemCount);
        }
        return context.getString(
                ResourceIds.accessibility_label_collection_navigation_short, position + 1);
    }

    /**
     * Layout Selection for the Parent.
     *
     * @return returns layout
     */
    private int getLayoutResId() {
        // Only a vertical section that is not compact uses the vertical item layout. Horizontal
        // sections, and compact vertical ones, use alp_item.
        boolean isVerticalUnCompact =
                (orientation == SectionOrientation.VERTICAL && !compact);
        return isVerticalUnCompact
                ? ResourceIdsPrimary.alp_item_vertical
                : ResourceIdsPrimary.alp_item;
    }

    /**
     * The offline flag is ignored; a full rebind lets applyItemState and the card views refresh
     * for the new state.
     */
    private void onItemsUpdated(Boolean b) {
        notifyDataSetChanged();
    }

    private void setupAccessibility(
            final ItemViewHolder holder, final int position, boolean isClickable) {
        Context context = holder.itemView.getContext();
        // The delegate is installed only if accessibility is enabled at bind time; otherwise
        // nothing is recorded in itemViewMap.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            // Keyed by the position at bind time, so a later bind at the same position replaces
            // the stored view.
            itemViewMap.put(position, holder.itemView);
            ViewCompat.setAccessibilityDelegate(
                    holder.itemView,
                    new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(
                                View host, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            info.setRoleDescription(
                                    holder.itemView
                                            .getContext()
                                            .getString(ResourceIds.accessibility_role_description_card));
                            // report whether card is clickable
                            if (isClickable) {
                                info.addAction(
                                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                                AccessibilityNodeInfoCompat
                                                        .AccessibilityActionCompat.ACTION_CLICK
                                                        .getId(),
                                                host.getContext()
                                                        .getString(
                                                                ResourceIds
                                                                        .accessibility_hint_card_action_clickable)));
                            } else {
                                // this is not clickable for AT
                                info.removeAction(
                                        AccessibilityNodeInfoCompat.AccessibilityActionCompat
                                                .ACTION_CLICK);
                                info.setClickable(false);
                            }

                            // keep AT traversal in item order
                            int current = currentPosition(holder, position);
                            // Traversal is only set when more than one view has been recorded,
                            // since a single card has nothing to follow.
                            if (itemViewMap.size() > 1) {
                                // Traversal follows the view now at the previous position, or the
                                // one recorded for it. At position 0 that lookup returns null.
                                RecyclerView.ViewHolder previous =
                                        recyclerView != null
                                                ? recyclerView.findViewHolderForAdapterPosition(current - 1)
                                                : null;
                                info.setTraversalAfter(
                                        previous != null
                                                ? previous.itemView
                                                : itemViewMap.get(current - 1));
                            }
                            info.setCollectionItemInfo(null); // turn off annoucements for AT
                            // Uses getItemCount, which reports 0 whenever there are no item view
                            // definitions.
                            String label =
                                    getAccessibilityLabel(
                                            host.getContext(), current, getItemCount());
                            info.setText(label);
                        }

                        @Override
                        public void onPopulateAccessibilityEvent(
                                View host, AccessibilityEvent event) {
                            super.onPopulateAccessibilityEvent(host, event);

                            // RecyclerView lazy loads placards so make sure we scroll to next
                            // placard
                            if (recyclerView != null) {
                                // Scrolls to this holder's current position, so cards that are not
                                // yet laid out come into view as focus moves.
                                recyclerView.scrollToPosition(currentPosition(holder, position));
                            }
                        }
                    });
        }
    }

    /**
     * getAdapterPosition returns NO_POSITION for holders that are pending an update or were
     * removed; the position given at bind time is used then.
     */
    private static int currentPosition(ItemViewHolder holder, int boundPosition) {
        int current = holder.getAdapterPosition();
        return current != RecyclerView.NO_POSITION ? current : boundPosition;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by callers change view type
     * lookups.
     */
    public List<ItemView> getItemViews() {
        return itemViews;
    }

    @Override
    public int getItemCount() {
        // With no view definitions nothing is shown, even if items exist, because
        // onCreateViewHolder needs an ItemView for every view type.
        return itemViews.isEmpty() ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        final AlpItemModel item = items.get(pos);
        // An item whose view id is not in the map falls back to type 0, the first ItemView.
        Integer type = viewTypes.get(item.getViewId());
        return type != null ? type : 0;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The document id is passed as the redirected document id that onItemClicked puts on
        // TEMPLATE actions.
        holder.bind(
                items.get(position),
                clickListener,
                selectionListener,
                themeProvider.get(),
                documentId,
                sectionId);
        // A card counts as clickable for accessibility only when its item has an action model.
        setupAccessibility(holder, position, items.get(position).getActionModel() != null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into itemViews, as assigned in setSection.
        SGVModel model = itemViews.get(viewType).getRootView();

        ViewDataBinding itemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        getLayoutResId(),
                        parent,
                        false);

        ThemeColors themeColors = themeProvider.get();

        // Only the offline card binding takes the theme colors as its variable.
        if (itemBinding instanceof OfflineCardBinding) {
            ((OfflineCardBinding) itemBinding).setItem(themeColors);
        }

        View itemLayout = itemBinding.getRoot();

        SgvViewFactory.LayoutParamType type;

        // Same condition as getLayoutResId: vertical non-compact cards match only the width, and
        // all others match both dimensions.
        boolean isVerticalUnCompact =
                (orientation == SectionOrientation.VERTICAL && !compact);
        if (isVerticalUnCompact) {
            type = SgvViewFactory.LayoutParamType.MATCH_WIDTH;
        } else {
            type = SgvViewFactory.LayoutParamType.MATCH_BOTH;
        }

        // When the device time format is not honored, 24-hour display is forced.
        boolean is24HourFormat =
                deviceInfo.shouldHonorDeviceTimeFormat()
                        ? android.text.format.DateFormat.is24HourFormat(parent.getContext())
                        : true;

        EmptyStateView cardView =
                SgvViewFactory.createWithLayoutType(
                        parent.getContext(),
                        model,
                        themeProvider,
                        deviceInfo.isUtcEnabled(),
                        deviceInfo.isCompactMode(),
                        is24HourFormat,
                        type,
                        analyticsProvider);

        // The cast requires the root of either inflated layout to be a FrameLayout.
        FrameLayout layout = (FrameLayout) itemLayout;
        // Horizontal sections with both dimensions set get a fixed size, converted from dp to
        // pixels, e.g. height 120 and width 200 are each passed through dpToPixels. Otherwise a
        // compact section gets full width and either the converted height or WRAP_CONTENT. Any
        // other case keeps the inflated layout params. Both branches need cardSize to be non-null,
        // which setSection ensures only if the section provides it.
        if (orientation == SectionOrientation.HORIZONTAL
                && cardSize.getHeight() != null
                && cardSize.getWidth() != null) {
            int cardHeight =
                    (int) ViewUtilsKt.dpToPixels(cardSize.getHeight());
            layout.getLayoutParams().height = cardHeight;
            int cardWidth =
                    (int) ViewUtilsKt.dpToPixels(cardSize.getWidth());
            layout.getLayoutParams().width = cardWidth;
        } else if (compact) {
            int cardHeight =
                    cardSize.getHeight() != null
                            ? (int) ViewUtilsKt.dpToPixels(cardSize.getHeight())
                            : ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.getLayoutParams().height = cardHeight;
            layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        ThemeColorUtils.applyBackgroundColor(
                themeColors,
                cardView,
                isInteractive,
                orientation == SectionOrientation.HORIZONTAL);

        // Added at index 0, so the card view is the first child and is drawn beneath the layout's
        // other children.
        layout.addView(cardView, 0);

        return new ItemViewHolder(itemLayout, cardView, eventDispatcher);
    }

    public void setClickListener(ActionHandler c) {
        clickListener = c;
    }

    /**
     * Sets the section.
     *
     * @param section Section to set on the adapter.
     */
    public void setSection(AlpItemSectionModel section) {
        // A full reset happens when the view definitions differ by equals, the orientation changes
        // or cardSize is a different reference. Otherwise only the items are diffed, since the
        // existing view types and holder layouts still apply.
        List<ItemView> views = section.getItemViews();
        List<AlpItemModel> data = section.getItems();
        SectionOrientation orientation = section.getOrientation();
        CardSize cardSize = section.getCardSize();

        if (!Objects.equals(itemViews, views)
                || orientation != this.orientation
                || cardSize != this.cardSize) {
            itemViews.clear();
            viewTypes.clear();
            // View types follow list order; if two views share an id, the later index replaces the
            // earlier one in the map.
            for (int i = 0; i < views.size(); i++) {
                ItemView view = views.get(i);
                itemViews.add(view);
                viewTypes.put(view.getId(), i);
            }

            this.orientation = orientation;
            this.cardSize = cardSize;
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        } else {
            // The diff runs right away on the current items, so it has to finish before the list
            // is cleared.
            DiffUtil.DiffResult result =
                    DiffUtil.calculateDiff(new IdentifiableDiffCallback<>(items, data));

            items.clear();
            items.addAll(data);
            result.dispatchUpdatesTo(this);
        }

        // Sent on every call, whether the section was reset or only diffed.
        eventDispatcher.sendPerformanceTrace(OpenItemSectionsScreenTrace.INSTANCE);
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    // Get a handle to the RecyclerView.
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so the accessibility delegate can look up neighbouring holders and scroll to a
        // card.
        super.onAttachedToRecyclerView(recyclerView);
        // Save a reference to the RecyclerView
        this.recyclerView = recyclerView;
    }

    public void setSelectionListener(ActionButtonDialog.ButtonsConsumer selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setThemeProvider(javax.inject.Provider<ThemeColors> themeProvider) {
        this.themeProvider = themeProvider;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final CornerOfflineCloudView offlineCloud;
        private final EmptyStateView cardView;
        private final PerformanceTrackerFacade eventDispatcher;
        private final int strokeWidth;
        private final Drawable defaultBackground;

        ItemViewHolder(
                View itemView,
                EmptyStateView cardView,
                PerformanceTrackerFacade eventDispatcher) {
            super(itemView);
            this.cardView = cardView;
            // Captured before any zombified tint is applied, so applyItemState can restore it when
            // the holder is reused for another item.
            defaultBackground = cardView.getBackground();
            // May be null when the inflated layout has no offline cloud view; applyItemState
            // checks for that.
            offlineCloud = itemView.findViewById(ViewIds.offline_cloud);
            // The offline stroke width is read once per holder and reused on every bind.
            strokeWidth = this.itemView.getContext().getResources().getDimensionPixelSize(IdResIds.offline_stroke_width);
            this.eventDispatcher = eventDispatcher;
        }

        private static void onSectionClicked(
                final ActionHandler actionListener,
                final ActionButtonDialog.ButtonsConsumer selectionListener,
                final String sourceId,
                final ClickableItem sgvElement,
                final List actions) {
            // A new dispatcher is made for each click; it gets the clicked element's actions, both
            // listeners and the section id as the source.
            new ActionDispatcher().dispatchWithMessage(
                    actions, actionListener, selectionListener, sourceId);

        }

        /**
         * Does nothing without a listener. A TEMPLATE action gets the document id written onto the
         * item's own action model before dispatch. The listener then receives the action (possibly
         * null), the first text cell's value and the section id.
         */
        private void onItemClicked(
                final ActionHandler actionListener,
                final AlpItemModel item,
                final String redirectedDocumentId,
                final String sourceId,
                final View v) {
            if (actionListener != null) {
                ActionModel actionModel = item.getActionModel();
                if (actionModel != null) {
                    ActionType actionType = actionModel.getType();
                    if (ActionType.TEMPLATE.equals(actionType)) {
                        TemplateActionModel templateActionModel =
                                (TemplateActionModel) actionModel;
                        templateActionModel.setRedirectedDocumentId(redirectedDocumentId);
                    }
                }

                String primaryCell = findTextValue(item.getCells());

                actionListener.onAction(actionModel, primaryCell, sourceId);
            }
        }

        /**
         * Every visual state is set in both directions on each bind, because recycled holders keep
         * whatever the previous item left.
         */
        private void applyItemState(AlpItemModel item, ThemeColors themeColors) {
            if (itemView instanceof MaterialCardView) {
                ((MaterialCardView) itemView)
                        .setStrokeWidth(item.isModifiedOffline() ? strokeWidth : 0);
            }

            if (offlineCloud != null) {
                offlineCloud.setVisibility(item.isModifiedOffline() ? View.VISIBLE : View.GONE);
            }

            // Zombified items get a drawable tinted with the theme's offline tint color; all
            // others get the background saved in the constructor.
            if (item.isZombifiedOffline()) {
                // Tinted background for zombified items
                Drawable background =
                        ColorUtils2.getTintedDrawable(
                                cardView.getContext(), DrawableIds.zombified_card_background, themeColors.getOfflineTintColor());
                cardView.setBackground(background);
            } else {
                cardView.setBackground(defaultBackground);
            }
        }

        /**
         * Binds data to the view.
         *
         * @param item              Item to bind to the view holder.
         * @param actionListener    Action listener.
         * @param selectionListener Selection listener.
         */
        public void bind(
                final @NonNull AlpItemModel item,
                final ActionHandler actionListener,
                final ActionButtonDialog.ButtonsConsumer selectionListener,
                final @NonNull ThemeColors themeColors,
                final String redirectedDocumentId,
                final String sectionId) {

            // check video existence
            boolean bHasVideo = false;
            // Null cells are skipped, and the scan stops at the first media cell holding a video.
            for (Cell c : item.getCells()) {
                if (c != null && c.getType() == CellType.MEDIA) {
                    // check whether it is video, meaning we have video !
                    MediaCell mediaCell = (MediaCell) c;
                    if (mediaCell.getMedia().getType() == MediaModel.Type.VIDEO) {
                        bHasVideo = true;
                        break;
                    }
                }
            }

            // The plain trace is sent before binding, and the performance trace after it, at the
            // end of bind.
            if (bHasVideo) {
                eventDispatcher.sendTrace(PerformanceTrace2.VideoMediaCell.INSTANCE);
            }

            // The foreground color is applied before the card view is bound with the formatted
            // theme colors.
            ThemeViewUtils.ThemeColorHelper.applyForegroundColor(cardView, themeColors);

            cardView.bind(item, ThemeColorKey.Companion.formatHexColors(themeColors));

            // Clicks on elements inside the card go through onSectionClicked, while clicks on the
            // whole item go through onItemClicked.
            cardView.setOnSGVIewClickListener(
                    (sgvElement, actions) ->
                            onSectionClicked(
                                    actionListener,
                                    selectionListener,
                                    sectionId,
                                    sgvElement,
                                    actions));
            // Applied after binding the card view, so the offline background set here is the one
            // that stays.
            applyItemState(item, themeColors);
            itemView.setOnClickListener(
                    v -> {
                        onItemClicked(actionListener, item, redirectedDocumentId, sectionId, v);
                    });

            if (bHasVideo) {
                eventDispatcher.sendPerformanceTrace(PerformanceTrace2.VideoMediaCell.INSTANCE);
            }
        }

        /**
         * Finds a text value for the obect.
         *
         * @param cells List of cells to search
         * @return Value of the first text cell, or null if there is none
         */
        public String findTextValue(List<Cell> cells) {
            // Returns the first TextCell's value and ignores later ones; null cells fail the
            // instanceof check and are skipped, and null is returned when no text cell exists.
            for (Cell cell : cells) {
                if (cell instanceof TextCell) {
                    return ((TextCell) cell).getValue();
                }
            }
            return null;
        }
    }
}
