/*
 * Declares the typed view references of a switch row layout, plus a nested ToolbarSimpleBinding
 * for its toolbar and four bindable fields. Subclasses implement the status and checked setters.
 * Nothing in this class writes the bindable fields, so the getters return whatever a subclass has
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.redirections.ReportViewModel;
import theme.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Views are final and set once in the constructor. Status, viewModel, checked and visible are
 * bindable, but only status and checked have abstract setters here.
 */
public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected LiveData<ThemeColors> mStatus;

  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * A separate binding object rather than a single view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @Bindable
  protected LiveData<Boolean> mChecked;

  @Bindable
  protected LiveData<Boolean> mVisible;

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, View divider, ConstraintLayout container, TextView primaryText,
      TextView secondaryText, SwitchCompat toggleSwitch, ConstraintLayout row, TextView caption,
      TextView subtitle, ToolbarSimpleBinding toolbar) {
    // The superclass is initialised with the component, root and local field count before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.divider = divider;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toggleSwitch = toggleSwitch;
    this.row = row;
    this.caption = caption;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

  @Nullable
  public LiveData<ThemeColors> getStatus() {
    // Returns mStatus as stored, which stays null until something assigns it.
    return mStatus;
  }

  public abstract void setChecked(@Nullable LiveData<Boolean> checked);

  @Nullable
  public LiveData<Boolean> getChecked() {
    // mChecked and mStatus are the only bindable fields with getters here; mViewModel and mVisible
    // have no accessor in this class.
    return mChecked;
  }
}
