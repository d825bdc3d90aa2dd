package sgv.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import adapters.ActionButtonDialog;
import adapters.ActionHandler;
import app.databinding.LoaderItemBinding;
import app.databinding.RowSgvItemBinding;
import app.footer.ActionListener;
import app.injection3.PerformanceTrackerFacade;
import app.notifications.LoaderViewHolder;
import app.resources2.R;
import app.settings.props.CompactModeSettings;
import app.sgv.button.SgvViewFactory;
import app.util.SwipeLayoutTracker;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import sources.SourcesListener;
import theme.ThemeColors;

/**
 * The rows of a list of SGV items (list screens, calendar list, search results): each content row
 * is drawn from the item view its item names, and a loader row can close the list while the next
 * page loads. Row types come from ItemViewTypeRegistry, so rows of the same item view are recycled
 * together.
 */
public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The loader row's type; the registry's types start at 1 and 0 is an item of no known view. */
    private static final int LOADER_VIEW_TYPE = -1;

    /**
     * What the screen does with the items of the list. The holders report taps and actions
     * through it.
     */
    public interface ItemActionCallback<T extends SGVItem> {
        boolean isItemClickable(T item);

        void onItemClick(T item);

        void onItemAction(T item, ActionModel action, boolean isMultiSelect);

        void showActionsSheet(T item, List<ActionButtonModel> buttons);
    }

    /** Asked to bring a row into view, as when a focused item is set. */
    public interface OnScrollToPosition {
        void scrollTo(int position);
    }

    /** Called when the loader row is tapped, to load the next page again. */
    public interface OnRetryListener {
        void onRetry();
    }

    /** A row of the list: an item, or the loader. */
    public abstract static class SearchItemWrapper {

        public static SearchItemWrapper of(SGVItem item) {
            return new ContentItem(item);
        }

        public static SearchItemWrapper loader() {
            return new LoaderItem();
        }

        abstract boolean isSameRow(SearchItemWrapper other);
    }

    public static final class ContentItem extends SearchItemWrapper {
        private final SGVItem item;

        ContentItem(SGVItem item) {
            this.item = item;
        }

        public SGVItem sgvItem() {
            return item;
        }

        @Override
        boolean isSameRow(SearchItemWrapper other) {
            return other instanceof ContentItem
                    && TextUtils.equals(item.getId(), ((ContentItem) other).item.getId());
        }
    }

    static final class LoaderItem extends SearchItemWrapper {
        @Override
        boolean isSameRow(SearchItemWrapper other) {
            return other instanceof LoaderItem;
        }
    }

    private final Provider<ThemeColors> themeColors;
    private final CompactModeSettings compactModeSettings;
    private final boolean isDark;
    private final Provider<AnalyticsEventTracker> analyticsTrackerProvider;
    private final ItemViewTypeRegistry itemViewTypes = new ItemViewTypeRegistry();
    private final SwipeLayoutTracker swipeLayoutTracker = new SwipeLayoutTracker();
    private final List<SearchItemWrapper> items = new ArrayList<>();

    private ItemActionCallback<SGVItem> itemActionCallback;
    private ActionHandler actionHandler;
    private ActionListener actionListener;
    private ActionButtonDialog.ButtonsConsumer listFragment;
    private PerformanceTrackerFacade tracker;
    private ServerPropertiesPreferences properties;
    private SourcesListener sourceListener;
    private OnScrollToPosition onScrollToPosition;
    private OnRetryListener onRetryListener;
    private boolean swipeEnabled;
    /** Whether an item's action buttons can be listed in the actions sheet. */
    private boolean optionEnabled = true;

    public ResultsAdapter(Provider<ThemeColors> themeColors, CompactModeSettings compactModeSettings,
            boolean isDark, Provider<AnalyticsEventTracker> analyticsTrackerProvider) {
        this.themeColors = themeColors;
        this.compactModeSettings = compactModeSettings;
        this.isDark = isDark;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @SuppressWarnings("unchecked")
    public void setItemActionCallback(ItemActionCallback<? extends SGVItem> itemActionCallback) {
        // The screens only hand the callback the items of their own list, so it gets the item type
        // it declares.
        this.itemActionCallback = (ItemActionCallback<SGVItem>) itemActionCallback;
    }

    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** The list's screen, which shows the dialog of an item's action buttons. */
    public void setListFragment(ActionButtonDialog.ButtonsConsumer listFragment) {
        this.listFragment = listFragment;
    }

    public void setTracker(PerformanceTrackerFacade tracker) {
        this.tracker = tracker;
    }

    public void setProperties(ServerPropertiesPreferences properties) {
        this.properties = properties;
    }

    /** Applies to holders created afterwards. */
    public void setSourceListener(SourcesListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public void setOnScrollToPosition(OnScrollToPosition onScrollToPosition) {
        this.onScrollToPosition = onScrollToPosition;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public List<SearchItemWrapper> getItems() {
        return Collections.unmodifiableList(items);
    }

    /**
     * Replaces the rows without notifying: the caller calls notifyDataSetChanged. Item views
     * already known keep their row types.
     */
    public void setItems(List<SearchItemWrapper> newItems, List<ItemView> itemViews) {
        if (itemViews != null) {
            itemViewTypes.updateItemViews(itemViews);
        }
        items.clear();
        items.addAll(newItems);
    }

    /** Shows the items, followed by the loader row when showLoader is true. */
    public void setItems(List<? extends SGVItem> newItems, boolean showLoader) {
        items.clear();
        for (SGVItem item : newItems) {
            items.add(SearchItemWrapper.of(item));
        }
        if (showLoader) {
            items.add(SearchItemWrapper.loader());
        }
        notifyDataSetChanged();
    }

    /** Registers the item views (a template's) that draw the rows set next with setItems(items, focusedItem). */
    public void setItemViews(List<ItemView> itemViews) {
        itemViewTypes.updateItemViews(itemViews);
    }

    /** Shows the items and brings the focused one, when it is among them, into view. */
    public void setItems(List<? extends SGVItem> newItems, SGVItem focusedItem) {
        setItems(newItems, false);
        int position = newItems.indexOf(focusedItem);
        if (position >= 0 && onScrollToPosition != null) {
            onScrollToPosition.scrollTo(position);
        }
    }

    /**
     * Moves the list to the new rows (SGV items, or rows already wrapped) with the smallest
     * changes, rows being the same when their item ids are. Returns whether rows were inserted.
     */
    public boolean submitItems(List<?> newRows, List<ItemView> itemViews) {
        if (itemViews != null) {
            itemViewTypes.updateItemViews(itemViews);
        }
        final List<SearchItemWrapper> newItems = new ArrayList<>();
        for (Object row : newRows) {
            newItems.add(row instanceof SearchItemWrapper
                    ? (SearchItemWrapper) row : SearchItemWrapper.of((SGVItem) row));
        }
        final List<SearchItemWrapper> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).isSameRow(newItems.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                SearchItemWrapper oldRow = oldItems.get(oldItemPosition);
                SearchItemWrapper newRow = newItems.get(newItemPosition);
                return oldRow instanceof LoaderItem
                        || ((ContentItem) oldRow).item == ((ContentItem) newRow).item;
            }
        });
        items.clear();
        items.addAll(newItems);
        final boolean[] inserted = {false};
        result.dispatchUpdatesTo(this);
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                inserted[0] = true;
            }

            @Override
            public void onRemoved(int position, int count) { }

            @Override
            public void onMoved(int fromPosition, int toPosition) { }

            @Override
            public void onChanged(int position, int count, Object payload) { }
        });
        return inserted[0];
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SearchItemWrapper row = items.get(position);
        if (row instanceof LoaderItem) {
            return LOADER_VIEW_TYPE;
        }
        String viewId = ((ContentItem) row).item.getViewId();
        // An item whose view is not known gets type 0, which has no root view.
        return viewId != null && itemViewTypes.containsItemView(viewId)
                ? itemViewTypes.getViewType(viewId) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOADER_VIEW_TYPE) {
            LoaderItemBinding binding = (LoaderItemBinding) DataBindingUtil.<ViewDataBinding>inflate(
                    inflater, R.layout.loader_item, parent, false);
            return new LoaderViewHolder(binding);
        }
        RowSgvItemBinding binding = RowSgvItemBinding.inflate(inflater, parent, false);
        return Creator.createViewHolder(binding, itemViewTypes.getRootViewByType(viewType),
                compactModeSettings, properties, themeColors, tracker,
                SgvViewFactory.LayoutParamType.MATCH_WIDTH, swipeLayoutTracker,
                analyticsTrackerProvider, sourceListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchItemWrapper row = items.get(position);
        if (row instanceof LoaderItem) {
            holder.itemView.setOnClickListener(view -> {
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            });
            return;
        }
        SGVItem item = ((ContentItem) row).item;
        ActionButtonDialog.ButtonsConsumer buttonsConsumer = optionEnabled ? listFragment : null;
        ((SgvItemViewHolder) holder).bindSgvItem(position, item, itemActionCallback, actionHandler,
                buttonsConsumer, swipeEnabled, talkbackIndex(position), false);
    }

    /** The row's place among the items, as TalkBack reads it: "3 of 10". */
    private String talkbackIndex(int position) {
        int count = 0;
        for (SearchItemWrapper row : items) {
            if (row instanceof ContentItem) {
                count++;
            }
        }
        return (position + 1) + " of " + count;
    }
}
