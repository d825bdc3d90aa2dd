package app.paramlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeColors;

/**
 * The rows of a list parameter or list filter: each shows its title, checked when selected. A tap
 * tells the listener the row's new state; several rows can be checked when multiSelect is set, one
 * otherwise.
 */
public class ParamListAdapter extends RecyclerView.Adapter<ParamListAdapter.RowHolder> {

    /** Hears the picks made in the list. */
    public interface Listener {
        void onSelectAllChanged(boolean selected, boolean triggeredByUser);

        void onItemSelected(ParamListItem item, boolean selected);
    }

    private final LiveData<ThemeColors> themeColors;
    private final boolean multiSelect;
    private final List<SelectedParamListItem> items = new ArrayList<>();
    private Listener listener;
    private RecyclerView recyclerView;
    private int scrollPosition = RecyclerView.NO_POSITION;

    public ParamListAdapter(LiveData<ThemeColors> themeColors, boolean multiSelect) {
        this.themeColors = themeColors;
        this.multiSelect = multiSelect;
    }

    /** Null empties the list. */
    public void setItems(List<SelectedParamListItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The first row the previous list showed when the adapter moved to a new list (a view
     * recreated), or NO_POSITION.
     */
    public int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView newRecyclerView) {
        super.onAttachedToRecyclerView(newRecyclerView);
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        recyclerView = newRecyclerView;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = multiSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
        return new RowHolder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        SelectedParamListItem item = items.get(position);
        holder.row.setText(item.getTitle());
        holder.row.setChecked(item.isSelected());
        ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
        if (colors != null) {
            holder.row.setTextColor(colors.getTextColor());
        }
        holder.row.setOnClickListener(v -> {
            boolean selected = !item.isSelected();
            item.setSelected(selected);
            holder.row.setChecked(selected);
            if (listener != null) {
                listener.onItemSelected(item, selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final CheckedTextView row;

        RowHolder(CheckedTextView row) {
            super(row);
            this.row = row;
        }
    }
}
