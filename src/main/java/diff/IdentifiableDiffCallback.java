/*
 * Lets DiffUtil work out the changes between two lists of Identifiable items. Two items count as
 * the same entry when their getId values are equal, and a matched pair counts as unchanged only
 * when equals holds on the whole objects.
 */
package diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.accessibility4.Identifiable;

/**
 * Diffs two lists of items, matching items by id and comparing contents with equals.
 */
public class IdentifiableDiffCallback<T extends Identifiable> extends DiffUtil.Callback {
    private final List<T> oldList;
    private final List<T> newList;

    public IdentifiableDiffCallback(List<T> oldList, List<T> newList) {
        // A null list is turned into an empty list, so a null old list makes every new item an
        // insertion.
        this.oldList = oldList == null ? Collections.emptyList() : oldList;
        this.newList = newList == null ? Collections.emptyList() : newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Identifiable oldItem = oldList.get(oldItemPosition);
        Identifiable newItem = newList.get(newItemPosition);
        // TextUtils.equals counts two null ids as equal.
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
