/*
 * Abstract base for a toolbar data binding holding a themed toolbar, its container, the title,
 * subtitle and status text views, and the tvPositive and tvNegative text views. It also holds a
 * theme LiveData that generated subclasses must accept through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvNegative;

  /**
   * Bindable and protected; unlike ThumbnailBinding, this class declares no getter for it.
   */
  @Bindable
  protected LiveData<ThemeColors> item;

  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, ConstraintLayout container, TextView titleView,
      TextView subtitleView, TextView statusView, TextView tvPositive, TextView tvNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.tvPositive = tvPositive;
    this.tvNegative = tvNegative;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
