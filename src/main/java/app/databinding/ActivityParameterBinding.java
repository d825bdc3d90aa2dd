/*
 * Declares the views and the themeColors variable shared by every binding of the parameter form's
 * layout. A subclass locates the views, passes them to the constructor and implements
 * setThemeColors, which does the observing and rebinding. The static inflate methods give callers
 * the binding for activity_parameter without naming the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import theme.ThemeColors;

/**
 * Base binding of the parameter form's activity (layout activity_parameter): the container its screens are shown in and, below it, the action bar with the form action's icon and button; coloured by themeColors.
 */
public abstract class ActivityParameterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.LinearLayout actionContainer;

  @NonNull
  public final com.zennetec.sdk.ui.views.IconView actionIcon;

  @NonNull
  public final android.widget.FrameLayout parameterFragmentContainer;

  @NonNull
  public final android.widget.LinearLayout parameterLayout;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The subclass finds each view first and hands it in here; _localFieldCount is the number of
   * observer slots the subclass needs.
   */
  protected ActivityParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button actionButton,
      android.widget.LinearLayout actionContainer,
      com.zennetec.sdk.ui.views.IconView actionIcon,
      android.widget.FrameLayout parameterFragmentContainer,
      android.widget.LinearLayout parameterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.actionIcon = actionIcon;
    this.parameterFragmentContainer = parameterFragmentContainer;
    this.parameterLayout = parameterLayout;
  }

  /**
   * Implementations register the LiveData for observation and schedule a rebind so that the views
   * pick up its colours.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class is chosen through inflateInternal from the layout id, so the result can be
    // any subclass registered for activity_parameter.
    return ViewDataBinding.<ActivityParameterBinding>inflateInternal(inflater, app.resources2.R.layout.activity_parameter, root, attachToRoot, component);
  }
}
