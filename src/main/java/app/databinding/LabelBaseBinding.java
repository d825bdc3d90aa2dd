/*
 * Exposes the divider, icon and label views of a label row, each set once in the constructor, plus
 * one bindable LiveData of ThemeColors whose abstract setter an implementing binding provides.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a label row: an icon, the label and a divider, themed by item.
 */
public abstract class LabelBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView label;

  /**
   * No getter is declared, so only subclasses and this package read it; it may be null, or hold no
   * value yet.
   */
  @Bindable
  protected LiveData<ThemeColors> item;

  protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView labelIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.labelIcon = labelIcon;
    this.label = label;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
