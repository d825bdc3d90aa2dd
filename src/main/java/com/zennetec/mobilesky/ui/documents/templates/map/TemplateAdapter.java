/*
 * Base RecyclerView adapter for template items, owning the item list, item views, selected
 * position and listeners that subclasses use. updateItems swaps in a new item list and lets the
 * subclass take the item views and mappings. It then dispatches a computed diff and reports the
 * default item to the selection listener. setSelectedPosition notifies the old and new rows with
 * false and true payloads, so subclasses can update only the selection indicator.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import diff.IdentifiableDiffCallback;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {
    protected final List<ListTemplateItem> items = new ArrayList<>();
    protected final List<ItemView> itemViews = new ArrayList<>();
    protected SelectionListener selectionListener;
    protected ActionListener actionListener;
    /**
     * Starts at 0; a value of -1 marks no previous selection in setSelectedPosition.
     */
    protected int selectedPosition;
    /**
     * -1 means no fixed width until setItemWidth is called.
     */
    protected int itemWidth = -1;

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public void updateItems(List<ListTemplateItem> newItems, List<ItemView> newItemViews, MapTemplateModel.ViewMappings viewMappings) {
        // The diff is computed against the old list before that list is replaced. It is dispatched
        // only after the new items and item views are in place, so the adapter reports the new
        // count and view types when RecyclerView applies the changes.
        IdentifiableDiffCallback<ListTemplateItem> diffCallback = new IdentifiableDiffCallback<>(items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // Replace the current items with the new ones
        this.items.clear();
        this.items.addAll(newItems);

        setItemViews(newItemViews);

        applyViewMappings(viewMappings);

        diffResult.dispatchUpdatesTo(this);
        // Runs after the dispatch, so reported positions refer to the new list.
        selectDefaultItem();
    }

    protected void selectDefaultItem() {
        if (selectionListener == null) {
            return;
        }

        // Find the default item and notify the selection listener
        for (int i = 0; i < items.size(); i++) {
            // Only the first default item is reported; if there is none, the listener is not
            // called.
            if (items.get(i).isDefault()) {
                selectionListener.onSelected(i);
                break;
            }
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setItemWidth(Context context, int resId) {
        // getDimension returns pixels as a float, which is truncated here, so 120.7 becomes 120.
        // Holders read the width only when they are created.
        this.itemWidth = (int) context.getResources().getDimension(resId);
    }

    public void setSelectedPosition(int newSelectedPosition) {
        final int oldSelectedPosition = this.selectedPosition;
        // The old row is cleared only if it existed and differs from the new one. A new position
        // outside the list is still stored, but no row is notified.
        if (oldSelectedPosition != -1 && oldSelectedPosition != newSelectedPosition) {
            notifyItemChanged(oldSelectedPosition, false);
        }
        this.selectedPosition = newSelectedPosition;
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(newSelectedPosition, true);
        }
    }

    public List<ListTemplateItem> getItems() {
        return items;
    }

    protected abstract void setItemViews(List<ItemView> itemViews);

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    protected abstract void applyViewMappings(MapTemplateModel.ViewMappings viewMappings);

    public interface SelectionListener {
        void onSelected(int position);
    }

    public interface ActionListener {
        void onActionSelected(ListTemplateItem item, ActionModel action);

        void onItemClicked(ListTemplateItem item);

        void onActionButtons(List<ActionButtonModel> actions);
    }
}
