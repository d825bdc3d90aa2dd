package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.zennetec.mobilesky.ui.params.Param;

import java.util.List;
import java.util.Objects;

/**
 * Diffs two lists of param rows: the same row is the same field id, and its contents are the same
 * while its value is the same object.
 */
public class DiffCallback extends DiffUtil.Callback {
    private final List<Param> oldList;
    private final List<Param> newList;

    public DiffCallback(List<Param> oldList, List<Param> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getParamValue() == newList.get(newItemPosition).getParamValue();
    }
}
