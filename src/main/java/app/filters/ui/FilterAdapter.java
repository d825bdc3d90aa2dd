/*
 * Shows a filter's values as a list of checkboxes, with adapter position 0 reserved for a header
 * row and positions 1..n mapped to the values. setItems fills the value and selected lists.
 * onBindViewHolder then derives a FilterBehavior from the singleSelect and sortable flags and
 * hands counts, selection and that behavior to FilterViewHolder. The holder sets each row's
 * checked state, label and spoken description, and reports changes through ItemCheckListener. The
 * header row always exists: setHasHeader only changes whether it is visible and whether spoken
 * counts include it, and it takes effect on the next bind.
 */
package app.filters.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.FilterItemBinding;

import com.zennetec.sdk.utils.parcelable.Pair;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.accessibility4.AccessibilityUtils;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private final List<Pair> filters = new ArrayList<>();
    /**
     * A value row is checked when contains() finds its pair here, so selection depends on Pair
     * equality with an entry in this list.
     */
    private final List<Pair> selectedFilters = new ArrayList<>();
    private final LiveData<ThemeColors> state;
    private final String filterKey;
    private final boolean singleSelect;
    private final boolean sortable;
    /**
     * Passed to value rows in place of filters.size(). It is the limit in isItemChecked and the
     * total in each row's spoken position.
     */
    private final int totalCount;
    private boolean loading = false;
    private boolean hasHeader = true;
    /**
     * May stay null; both dispatch methods skip the call when it is.
     */
    private ItemCheckListener listener;

    public FilterAdapter(final LiveData<ThemeColors> state,
                  final String filterKey,
                  final boolean singleSelect,
                  final boolean sortable,
                  final int totalCount) {
        this.state = state;
        this.filterKey = filterKey;
        this.singleSelect = singleSelect;
        this.sortable = sortable;
        this.totalCount = totalCount;
    }

    /**
     * Returns the first pair whose second value is null or empty, or null when there is none or
     * the list is empty.
     */
    private Pair findEmptyPair(List<Pair> pairs) {
        for (Pair item : pairs) {
            if (TextUtils.isEmpty(item.getSecond())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Speaks the row count only when accessibility is enabled. getItemCount() includes the header
     * row, and one is subtracted only when the header is hidden: 3 values read as 4 with the
     * header and 3 without. A count of 0, reached only with a hidden header and no values, speaks
     * the no_result text instead.
     */
    public void announceCount(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)
            context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isEnabled()) {
            int itemsCount = getItemCount();
            if (!hasHeader) itemsCount--;
            String text = itemsCount > 0 ? String.format(context.getString(R.string.items_count_tts, itemsCount),
                itemsCount) : context.getString(R.string.no_result);
            AccessibilityUtils.announce(context, text);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterViewHolder holder, final int position) {
        // Both flags are final, so every bind yields the same behavior.
        final FilterBehavior behavior = FilterBehavior.forFlags(singleSelect, sortable);
        switch (getItemViewType(position)) {
            case 0:
                holder.bindHeader(hasHeader, singleSelect, filters.size(),
                    selectedFilters.size(), behavior,
                    listener, sortable);
                break;
            case 1:
                // Row 0 is the header, so value i sits at adapter position i + 1.
                final Pair item = filters.get(position - 1);
                holder.bindItem(filterKey, item, singleSelect, totalCount,
                    selectedFilters.size(), selectedFilters.contains(item),
                    behavior, listener, sortable, position, hasHeader);
                break;
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Header and value rows share the filter_item layout and differ only in which bind method
        // runs, so a recycled holder can serve either.
        final FilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.filter_item, parent, false);
        return new FilterViewHolder(binding, state);
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
    }

    public void setListener(final ItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The + 1 is the header row, counted even when setHasHeader(false) hides it.
        return filters.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setHasHeader(final boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Replaces both lists; a null items or selected argument leaves that list empty. The caller's
     * items list is reordered in place before it is copied, so the caller sees the moved entry
     * too.
     */
    public void setItems(final List<Pair> items, final List<Pair> selected) {
        filters.clear();
        selectedFilters.clear();
        if (items != null) {
            final Pair emptyPair = findEmptyPair(items);
            // Moves the first pair with an empty second value to the top: [A, E, B] with E empty
            // becomes [E, A, B], making it the first value row under the header.
            if (emptyPair != null) {
                items.remove(emptyPair);
                items.add(0, emptyPair);
            }
            filters.addAll(items);
        }
        if (selected != null) {
            selectedFilters.addAll(selected);
        }
        // On the main thread the refresh runs at once; from other threads it is posted to the
        // main looper and runs only after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        }
    }

    private enum FilterBehavior {
        BACKEND_FILTER_BEHAVIOR, BACKEND_SORT_BEHAVIOR, LOCAL_FILTER_BEHAVIOR;

        /**
         * singleSelect with sortable gives BACKEND_SORT_BEHAVIOR, and singleSelect alone gives
         * BACKEND_FILTER_BEHAVIOR. Any call without singleSelect gives LOCAL_FILTER_BEHAVIOR,
         * whatever sortable is.
         */
        private static FilterBehavior forFlags(final boolean singleSelect,
                                               final boolean sortable) {
            if (singleSelect) {
                return sortable ? BACKEND_SORT_BEHAVIOR : BACKEND_FILTER_BEHAVIOR;
            }
            return LOCAL_FILTER_BEHAVIOR;
        }

        @StringRes
        public int getLabelRes() {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                    return R.string.clear_all;
                case BACKEND_SORT_BEHAVIOR:
                    return R.string.default_text;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    return R.string.all;
            }
        }

        /**
         * In both backend modes the header is checked only when nothing is selected. In local mode
         * it is checked only when every value is selected, such as 5 of 5.
         */
        public boolean isChecked(final boolean hasHeader,
                                  final boolean singleSelect,
                                  final int filtersCount,
                                  final int selectedFiltersCount) {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                case BACKEND_SORT_BEHAVIOR:
                    return selectedFiltersCount == 0;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    return filtersCount == selectedFiltersCount;
            }
        }

        /**
         * Backend modes also require the selected count not to exceed filtersCount, which here is
         * the adapter's totalCount. A checked row with 3 of 10 selected stays checked, but with 11
         * of 10 it shows unchecked. Local mode keeps the flag as passed.
         */
        public boolean isItemChecked(final boolean checked,
                                   final int filtersCount,
                                   final int selectedFiltersCount) {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                case BACKEND_SORT_BEHAVIOR:
                    return checked && selectedFiltersCount <= filtersCount;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    return checked;
            }
        }
    }

    public interface ItemCheckListener {
        void onItemChecked(String filterKey, Pair item, boolean checked, boolean singleSelect);
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final LiveData<ThemeColors> state;
        private final FilterItemBinding binding;

        public FilterViewHolder(final FilterItemBinding binding,
                         final LiveData<ThemeColors> state) {
            super(binding.getRoot());
            this.binding = binding;
            this.state = state;
        }

        private void bindItem(final String filterKey,
                              final Pair item,
                              final boolean singleSelect,
                              final int filtersCount,
                              final int selectedFiltersCount,
                              final boolean checked,
                              final FilterBehavior behavior,
                              final ItemCheckListener listener,
                              final boolean sortable,
                              final int position,
                              final boolean hasHeader) {
            // The text after the last '^' is parsed as a boolean for the selected binding, and
            // when sortable the text before it becomes the label: "Name^true" gives selected true
            // and label "Name". With no '^', suffixStart is -1 and the whole string is parsed,
            // which yields false unless it reads "true" in any case.
            int suffixStart = item.getFirst().lastIndexOf("^");
            binding.setSortable(sortable);
            binding.setSelected(Boolean.parseBoolean(item.getFirst()
                .substring(suffixStart + 1)));
            // Detaching the listener first keeps the setChecked below, and the previous binding's
            // listener on this recycled view, from reporting a change the user did not make.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.setState(state);
            // An empty first value gets the no_data text instead of an empty label.
            if (TextUtils.isEmpty(item.getFirst())) {
                binding.checkBox.setText(R.string.no_data);
            } else {
                binding.checkBox.setText(
                    sortable ? item.getFirst().substring(0, suffixStart) : item.getFirst());
            }
            binding.checkBox.setChecked(behavior.isItemChecked(checked, filtersCount,
                selectedFiltersCount));
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                dispatchItemChange(listener, filterKey, item, singleSelect,
                    buttonView, isChecked);
            });
            // The position is 1-based, and it and the total count the header only when shown:
            // position 1 with totalCount 3 reads "2 of 4", or "1 of 3" without the header.
            int count = hasHeader ? filtersCount + 1 : filtersCount;
            String content = binding.checkBox.getText().toString() +
                binding.getRoot().getContext().getString(R.string.list_tts,
                    hasHeader ? position + 1 : position, count);
            binding.checkBox.setContentDescription(content);
        }

        private void bindHeader(final boolean hasHeader,
                                final boolean singleSelect,
                                final int filtersCount,
                                final int selectedFiltersCount,
                                final FilterBehavior behavior,
                                final ItemCheckListener listener,
                                final boolean sortable) {
            binding.setState(state);
            // A hidden header is both GONE and sized 0 by 0, so position 0 takes no space while
            // getItemCount still counts it.
            binding.getRoot().setVisibility(hasHeader ? View.VISIBLE : View.GONE);
            binding.getRoot().setLayoutParams(hasHeader
                ? new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, 0));
            binding.checkBox.setText(behavior.getLabelRes());
            final Context context = binding.getRoot().getContext();
            // Cleared before setChecked for the same reason as in bindItem.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(behavior.isChecked(hasHeader, singleSelect,
                filtersCount, selectedFiltersCount));
            // A checked header is not clickable, so a tap can only turn it on. Its checked state
            // otherwise changes only when it is bound again.
            binding.checkBox.setClickable(!binding.checkBox.isChecked());
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                dispatchHeaderChange(context, listener, sortable, singleSelect,
                    buttonView, isChecked);
            });
            // The header always reads as position 1 of filters.size() + 1, using the adapter's
            // value count rather than totalCount.
            String content = binding.checkBox.getText().toString() +
                context.getResources().getString(R.string.list_tts,
                    1, filtersCount + 1);
            binding.checkBox.setContentDescription(content);
        }

        /**
         * Forwards every change, checked or unchecked, with the adapter's filter key and the row's
         * pair, as long as the button and listener are non-null.
         */
        private static void dispatchItemChange(
            final ItemCheckListener listener,
            final String filterKey,
            final Pair item,
            final boolean singleSelect,
            final CompoundButton buttonView,
            final boolean checked) {
            if (buttonView != null && listener != null) {
                listener.onItemChecked(filterKey, item, checked, singleSelect);
            }
        }

        private static void dispatchHeaderChange(final Context context,
                                                 final ItemCheckListener listener,
                                                 final boolean sortable,
                                                 final boolean singleSelect,
                                                 final CompoundButton buttonView,
                                                 final boolean checked) {
            // Reports only when the button is pressed, or when accessibility services are active
            // and the header has become checked. Any other change is ignored.
            boolean autoCheck = !AccessibilityUtils.hasNoAccessibilityServices(context)
                && buttonView.isChecked();
            if ((buttonView.isPressed() || autoCheck) && listener != null) {
                // Sends the fixed key "Default" when sortable and "All" otherwise, with a null
                // item, instead of the adapter's filter key.
                listener.onItemChecked(sortable ? "Default" : "All",
                    null, checked, singleSelect);
            }
        }
    }
}
