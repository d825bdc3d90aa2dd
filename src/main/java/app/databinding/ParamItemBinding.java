/*
 * Wraps a parameter row's views (title, divider, icon, status icon, root constraint layout and
 * value) along with two bindable inputs, a Param and a LiveData of theme colors, whose setters a
 * subclass implements. Static inflate methods build the PARAM_ITEM layout through
 * ViewDataBinding.inflateInternal and cast the result to this type, so callers get the typed
 * fields back directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected Param param;

  @Bindable
  protected LiveData<ThemeColors> dataSource;

  protected ParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View divider, ImageView iconView, ImageView statusIcon,
      ConstraintLayout rootLayout, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
  }

  public abstract void setParam(@Nullable Param param);

  public abstract void setDataSource(@Nullable LiveData<ThemeColors> dataSource);

  @NonNull
  public static ParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil, which stays null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; either way the cast assumes
    // PARAM_ITEM is bound to a subclass of this type.
    return (ParamItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.PARAM_ITEM, root, attachToRoot, component);
  }
}
