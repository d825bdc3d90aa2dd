/*
 * Renders a checklist cell as one inflated checkbox row per item and reports toggles to a
 * DocumentCellsAdapter.ChecklistListener. It passes a null CellActionListener to the base, so the
 * base's click wiring is skipped. bindCell reinflates rows only when the item count changes, then
 * rebinds each row to its item. A toggle updates the item, the cell timestamp and the fulfilled
 * flag, and sets allowChanges to false so a later rebind of the same cell object leaves the views
 * as the user left them.
 */
package app.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.ChecklistItemBinding;
import app.databinding.ChecklistCellBinding;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import theme.ThemeColors;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ChecklistLayoutIds;

public class ChecklistCellViewHolder extends CellViewHolder<ChecklistCellBinding, ChecklistCell> {

    private final DocumentCellsAdapter.ChecklistListener checklistListener;

    /**
     * Starts as an immutable empty list; inflateItems replaces it with a fresh ArrayList.
     */
    private List<ChecklistItemBinding> itemViews = Collections.emptyList();
    private boolean allowChanges = true;
    private ChecklistCell boundCell;


    ChecklistCellViewHolder(ChecklistCellBinding binding, DocumentCellsAdapter.ChecklistListener listener, final javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding, null, themeProvider);
        this.checklistListener = listener;
    }


    private void onItemCheckedChanged(ChecklistCell.Item item, ChecklistCell cell, ChecklistItemBinding itemBinding, CompoundButton checkBox, boolean isChecked) {
        if (item.isAllowChangeState()) {
            item.setChecked(isChecked);
            cell.setTimestamp(System.currentTimeMillis());
            // Reads the checkboxes, not the items, so the toggle just made already counts: three
            // rows with two checked and the third just ticked gives true.
            cell.setFulfilled(CollectionUtils.all(itemViews, ChecklistCellViewHolder::isItemChecked));
        } else {
            // A rejected toggle puts the box back to the item's stored state; CompoundButton skips
            // listener calls made from inside its own listener, so this does not loop.
            itemBinding.checkBox.setChecked(item.isChecked());
        }
        // Sent for rejected toggles too, with the requested value and the allow flag, so the
        // listener can tell them apart.
        checklistListener.onChecklistChanged(cell, item.getId(), isChecked, item.isAllowChangeState());
        // After any toggle, even a rejected one, later binds of the same cell leave the views
        // untouched.
        allowChanges = false;
    }

    private void bindItems(List<ChecklistCell.Item> items, ChecklistCell cell) {
        // Needs items to hold at least itemViews.size() entries, which bindCell ensures by
        // reinflating whenever the counts differ.
        for (int i = 0; i < itemViews.size(); i++) {
            final ChecklistCell.Item item = items.get(i);
            final ChecklistItemBinding binding = itemViews.get(i);
            binding.setStyle(themeProvider.get());
            // The old listener is detached before setItem so the pending binding can set the
            // checked state without firing it for a stale item.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.setItem(item);
            binding.executePendingBindings();
            binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onItemCheckedChanged(item, cell, binding, compoundButton, isChecked));

            // Rows are reinflated whenever the count changes, so the hidden divider always belongs
            // to the last row.
            if (i == itemViews.size() - 1) {
                binding.divider.setVisibility(View.GONE);
            }
        }
    }

    private void inflateItems(List<ChecklistCell.Item> items, ChecklistCellBinding binding) {
        binding.itemsContainer.removeAllViews();
        itemViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(binding.itemsContainer.getContext());
        for (ChecklistCell.Item item : items) {
            // Passing true attaches each row to itemsContainer in list order.
            final ChecklistItemBinding itemBinding = DataBindingUtil.inflate(inflater, ChecklistLayoutIds.checklist_item, binding.itemsContainer, true);
            itemViews.add(itemBinding);
        }
    }

    private static boolean isItemChecked(final ChecklistItemBinding binding) {
        return binding.checkBox.isChecked();
    }

    @Override
    protected void bindCell(ChecklistCell cell, ChecklistCellBinding binding) {
        // After the user has toggled an item, a rebind of the same cell leaves the current views as they are.
        if (!allowChanges && cell == boundCell) return;
        allowChanges = true;
        boundCell = cell;
        final List<ChecklistCell.Item> items = cell.getItems();
        // With an equal count the existing rows are kept and only rebound.
        if (itemViews.size() != items.size()) {
            inflateItems(items, binding);
        }
        bindItems(items, cell);
    }
}
