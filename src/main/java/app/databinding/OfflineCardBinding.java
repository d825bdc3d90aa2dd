/*
 * Binds a material card and a corner offline-cloud view, with one bindable theme-colors item whose
 * setter a subclass provides. The constructor hands component, root and observed-field count to
 * ViewDataBinding, then stores the two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;

public abstract class OfflineCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CornerOfflineCloudView offlineCloudView;

  @Bindable
  protected ThemeColors item;

  protected OfflineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, CornerOfflineCloudView offlineCloudView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.offlineCloudView = offlineCloudView;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
