/*
 * RecyclerView adapter for outbox items, built on ListAdapter so submitted lists are diffed with
 * the item callback. Each row is inflated through data binding, and its holder binds the item and
 * shared theme LiveData, formats the creation date, and shows either a Retry footer (adding Delete
 * for retry-pending items) or no footer at all. Button clicks go to the listener set through
 * setActionListener. Each holder keeps the listener it was given at creation, so it must be set
 * before rows are created.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractFooterCardBinding;
import app.offline2.OutboxItemState;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

import com.zennetec.sdk.offline.OutboxItem;

import theme.ThemeColors;

import java.text.DateFormat;
import java.util.Locale;

public class OutboxAdapter extends ListAdapter<OutboxItem, OutboxAdapter.OutboxViewHolder> {
  private final LiveData<ThemeColors> dataLive;
  private OutboxActionListener actionListener;

  private static final DiffUtil.ItemCallback<OutboxItem> outboxDiffCallback = new DiffUtil.ItemCallback<OutboxItem>() {
    @Override
    public boolean areItemsTheSame(@NonNull OutboxItem oldItem, @NonNull OutboxItem newItem) {
      // The state is part of item identity, so an item whose state changes is diffed as a removal
      // plus an insertion, not as an in-place change.
      return oldItem.getCreatedDate().equals(newItem.getCreatedDate())
              && oldItem.getIdentifier().equals(newItem.getIdentifier())
              && oldItem.getState().equals(newItem.getState());
    }

    @Override
    public boolean areContentsTheSame(@NonNull OutboxItem oldItem, @NonNull OutboxItem newItem) {
      // Content equality relies on OutboxItem's own equals.
      return oldItem.equals(newItem);
    }
  };

  OutboxAdapter(LiveData<ThemeColors> dataLive) {
    super(outboxDiffCallback);
    this.dataLive = dataLive;
  }

  @Override
  public void onBindViewHolder(@NonNull OutboxViewHolder holder, int position) {
    OutboxItem item = getItem(position);
    holder.bind(item, dataLive);
  }

  @NonNull
  @Override
  public OutboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    AbstractFooterCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            ResourceIdsPrimary.outbox_item, parent, false);
    // The listener is copied into the holder here; setting a new one later does not reach holders
    // that already exist.
    return new OutboxViewHolder(binding, actionListener);
  }

  public void setActionListener(OutboxActionListener listener) {
    actionListener = listener;
  }

  static class OutboxViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private final AbstractFooterCardBinding binding;

    @Nullable
    private final OutboxActionListener listener;

    /**
     * One SHORT date and SHORT time formatter per holder, using the default locale at the time the
     * holder is created.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

    OutboxViewHolder(@NonNull AbstractFooterCardBinding binding, @Nullable OutboxActionListener listener){
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
    }

    private void onRetryClick(@NonNull OutboxItem item, View v) {
      if(listener != null) {
        listener.onRetryItem(item);
      }
    }

    private void onDeleteClick(@NonNull OutboxItem item, View v) {
      if(listener != null) {
        listener.onDeleteItem(item);
      }
    }

    private void bindActions(@NonNull Context context,
                             @NonNull OutboxItem item,
                             boolean isRetryPendingItem) {
      binding.footerPrimary.button.setText(context.getString(ResourceIds.retry));
      binding.footerSecondary.button.setText(context.getString(ResourceIds.delete));
      // Delete is shown only for retry-pending items; sync-error items get Retry alone.
      binding.footerSecondary.button.setVisibility(isRetryPendingItem ? View.VISIBLE : View.GONE);
      // Shown explicitly because a recycled holder may have had the footer hidden by an earlier
      // bind.
      binding.footerContainer.setVisibility(View.VISIBLE);
      // Click listeners are replaced on every bind so they act on the item currently bound, not on
      // one from a recycled row.
      binding.footerPrimary.button.setOnClickListener((view -> onRetryClick(item, view)));
      binding.footerSecondary.button.setOnClickListener((view -> onDeleteClick(item, view)));
    }

    public void bind(@NonNull OutboxItem item,
                     @NonNull LiveData<ThemeColors> data) {
      Context context = binding.getRoot().getContext();
      binding.setOutboxItem(item);
      binding.setThemeData(data);
      binding.date.setText(dateFormat.format(item.getCreatedDate()));
      // Retry-pending is checked first, so a retry-pending item in the sync-error state still gets
      // the Delete button.
      if(item.isRetryPending()) {
        bindActions(context, item, true);
      } else if (item.getState() == OutboxItemState.SYNC_ERROR) {
        bindActions(context, item, false);
      } else {
        // Items that are neither retry-pending nor in sync error have no actions.
        binding.footerContainer.setVisibility(View.GONE);
      }
    }
  }

  public interface OutboxActionListener {
    void onRetryItem(@NonNull OutboxItem item);
    void onDeleteItem(@NonNull OutboxItem item);
  }
}
