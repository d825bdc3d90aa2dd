/*
 * Abstract data-binding base for a checklist row. It holds the CheckBox and divider views that a
 * subclass constructor passes in, plus two bindable values: a ThemeColors style and a
 * ChecklistCell.Item. A concrete subclass implements the two abstract setters to store these
 * values and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import theme.ThemeColors;

public abstract class ChecklistItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @Bindable
  protected ThemeColors mStyle;

  @Bindable
  protected ChecklistCell.Item mItem;

  protected ChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
  }

  public abstract void setStyle(@Nullable ThemeColors style);

  public abstract void setItem(@Nullable ChecklistCell.Item item);
}
