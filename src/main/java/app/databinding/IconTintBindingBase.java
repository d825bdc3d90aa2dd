/*
 * Keeps the row's five views as public final fields that callers reach directly, plus one bindable
 * ThemeColors field; the concrete binding supplies setItem and does the mapping and binding, while
 * this class only stores what it is given.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import theme.ThemeColors;

/**
 * Base binding of a row with an icon, a title and a subtitle whose image is tinted from a ThemeColors
 * item (IconTintBinding).
 */
public abstract class IconTintBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected ThemeColors item;

  protected IconTintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView subtitle, ConstraintLayout layout, IconView icon,
      TextView title) {
    // The superclass gets the binding component, root and observer slot count; the views are then
    // kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.layout = layout;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
