/*
 * Declares the legal screen's root container, its included simple toolbar binding and three
 * buttons, plus the themeColors LiveData. A subclass finds the views and implements
 * setThemeColors; the static inflate methods create the binding from the layout id held in
 * ResourceIdsPrimary.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * The legal screen (agreement_fragment): its toolbar and the open source, terms of service and
 * privacy policy buttons.
 */
public abstract class AgreementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final Button openSourceButton;

  @NonNull
  public final Button termsOfServiceButton;

  @NonNull
  public final Button privacyPolicyButton;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The subclass passes the views it has mapped; _localFieldCount is its number of observer slots.
   */
  protected AgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ToolbarSimpleBinding toolbarLayout, Button openSourceButton,
      Button termsOfServiceButton, Button privacyPolicyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarLayout = toolbarLayout;
    // The toolbar binding becomes a child right after assignment, so its rebinds follow this
    // binding's.
    setContainedBinding(this.toolbarLayout);
    this.openSourceButton = openSourceButton;
    this.termsOfServiceButton = termsOfServiceButton;
    this.privacyPolicyButton = privacyPolicyButton;
  }

  /**
   * Implementations observe the LiveData and schedule a rebind so that the toolbar gets the
   * colours.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from ResourceIdsPrimary rather than R, and the binding class is picked
    // from that id.
    return ViewDataBinding.<AgreementFragmentBinding>inflateInternal(inflater, ResourceIdsPrimary.agreement_fragment, root, attachToRoot, component);
  }
}
