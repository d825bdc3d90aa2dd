/*
 * A RecyclerView adapter over its own list of items. Every row is inflated from one data-binding
 * layout and filled by the Binder. setItems swaps the contents and refreshes the whole list.
 * Binding a row also flushes its bindings and sets a click handler that passes the row's item to
 * the listener. The handler reads the listener when the row is tapped, so setting or clearing it
 * later also affects rows that are already bound.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each row the data-binding layout given, bound by the binder; a tap on a row
 * hands its item to the click listener.
 */
public class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingListAdapter.BindingHolder<B>> {

    public interface Binder<T, B> {
        void bind(T item, B binding);
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final int layoutId;
    private final Binder<T, B> binder;
    /**
     * Only setItems fills this list, by copying, so later changes to the caller's list don't reach
     * the adapter.
     */
    private final List<T> items = new ArrayList<>();
    @Nullable
    private FilterClickListener<T> clickListener;

    public BindingListAdapter(int layoutId, Binder<T, B> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public void setClickListener(@Nullable FilterClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null list empties the adapter.
     */
    public void setItems(@Nullable List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Every visible row is rebound without item animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView attaches it itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        T item = items.get(position);
        binder.bind(item, holder.binding);
        // Applies the binder's changes at once, so a reused row never shows its previous item for
        // a frame.
        holder.binding.executePendingBindings();
        // Each bind replaces the row's handler, so a reused row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onRedirectionClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
