/*
 * Gives typed access to a header row's views and its LiveData theme-colors item, and inflates that
 * row's layout as this binding type. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the ITEM_HEADER layout id; the three-argument one supplies DataBindingUtil's default
 * component. setItem is left to a subclass, while getItem returns whatever was last stored in
 * mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView ivSelected;

  @Bindable
  protected LiveData<ThemeColors> mItem;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ImageView iconView, ImageView badgeView, TextView titleView,
      ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.titleView = titleView;
    this.ivSelected = ivSelected;
  }

  @Nullable
  public LiveData<ThemeColors> getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the ITEM_HEADER layout being bound to a subclass of this type;
    // attachToRoot decides, as with LayoutInflater, whether the new views are added to root.
    return (ItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.ITEM_HEADER, root, attachToRoot, component);
  }
}
