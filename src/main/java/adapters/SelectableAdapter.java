package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowMultiselectBinding;

import java.util.List;

/**
 * A list of values shown as check rows (row_multiselect). In multiselect mode each row shows its
 * check box, and a tap on the row or the box toggles it and reports the new state to the
 * OnItemCheckedListener; otherwise the box is hidden and a tap reports the value to the
 * OnItemClickListener. Subclasses bind each value's label and checked state in bindItem, calling
 * bindItemView for the rest.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableAdapter.ItemViewHolder> {

  public interface OnItemCheckedListener<T> {
    void onItemChecked(T value, boolean checked);
  }

  public interface OnItemClickListener<T> {
    void onItemClick(T value);
  }

  private final boolean multiselect;
  /** Null shows no rows (the screen reads a missing extra as an empty list). */
  private List<T> items;
  private OnItemCheckedListener<T> onItemCheckedListener;
  private OnItemClickListener<T> onItemClickListener;

  protected SelectableAdapter(boolean multiselect) {
    this.multiselect = multiselect;
  }

  public void setItems(List<T> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public void setOnItemCheckedListener(OnItemCheckedListener<T> listener) {
    this.onItemCheckedListener = listener;
  }

  public void setOnItemClickListener(OnItemClickListener<T> listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ItemViewHolder(
        RowMultiselectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    bindItem(items.get(position), holder.binding);
    holder.binding.executePendingBindings();
  }

  /** Binds the value's label and checked state; implementations call bindItemView first. */
  protected abstract void bindItem(T value, RowMultiselectBinding binding);

  /** Shows the check box in multiselect mode and routes the row's and the box's taps. */
  protected void bindItemView(final T value, final RowMultiselectBinding binding) {
    binding.setIsMultiselect(multiselect);
    binding.checkBox.setOnClickListener(v -> notifyChecked(value, binding.checkBox.isChecked()));
    binding.getRoot().setOnClickListener(v -> {
      if (multiselect) {
        binding.checkBox.toggle();
        notifyChecked(value, binding.checkBox.isChecked());
      } else if (onItemClickListener != null) {
        onItemClickListener.onItemClick(value);
      }
    });
  }

  private void notifyChecked(T value, boolean checked) {
    if (onItemCheckedListener != null) {
      onItemCheckedListener.onItemChecked(value, checked);
    }
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    final RowMultiselectBinding binding;

    ItemViewHolder(RowMultiselectBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
