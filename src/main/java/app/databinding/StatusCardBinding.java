/*
 * Abstract base for a status card's data binding. It holds the card's views and declares bindable
 * enabled and theme variables, whose setters generated subclasses must supply, and it offers
 * inflate helpers. The three-argument inflate passes the default binding component to the
 * four-argument form, which inflates the status-card layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

public abstract class StatusCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final NowImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView title;

  /**
   * Nullable Boolean; getEnabled returns whatever was stored, including null.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected LiveData<ThemeColors> item;

  protected StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MaterialCardView card, NowImageView icon, AppCompatImageView badge,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);

  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Follows the LayoutInflater rules for attachToParent: when it is true, the inflated root is
    // added to parent.
    return ViewDataBinding.<StatusCardBinding>inflateInternal(inflater, ResourceIdsPrimary.statusCard, parent, attachToParent, component);
  }
}
