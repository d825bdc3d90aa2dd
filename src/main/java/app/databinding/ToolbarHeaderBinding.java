/*
 * Holds the icon, title and container of a toolbar header, a nested ToolbarSimpleBinding for its
 * toolbar, and a bindable LiveData of theme colours. The setter for that LiveData is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> status;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  protected ToolbarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView title, ConstraintLayout container,
      ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

  @Nullable
  public LiveData<ThemeColors> getStatus() {
    // Returns status as stored; this class never writes it, so it is null until assigned
    // elsewhere.
    return status;
  }
}
