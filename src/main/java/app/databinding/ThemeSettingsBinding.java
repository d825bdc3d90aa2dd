/*
 * Gives the settings screen's code typed access to every view it fills or listens to, and to the
 * included toolbar as a binding of its own. It inflates theme_settings through data binding, which
 * creates the concrete subclass. All view references are final and set once by the subclass's
 * constructor from its slot array. The three bindable values are written only by the abstract
 * setters, and no getters are declared, so only subclasses read them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import favorites.SettingsViewModel;
import theme.ThemeColors;

/**
 * Base binding for the settings screen (theme_settings): its toolbar, the banner's Compose view,
 * and one row per setting (a container with its current value), with the screen's view model
 * (SettingsViewModel).
 */
public abstract class ThemeSettingsBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view, so the toolbar's views are reached through it. The
   * subclass keeps it in step with this binding for rebinds and the lifecycle owner.
   */
  @NonNull
  public final ToolbarSimpleBinding settingsPreferencesToolbar;

  /**
   * Hosts Compose content inside this view hierarchy. Nothing in this binding sets that content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Most settings appear as a container paired with the text views that show its current state.
   * galnoTroContainer has no value view here.
   */
  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final TextView themeStatus;

  @NonNull
  public final TextView selectedThemeName;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final ConstraintLayout galnoTroContainer;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  @NonNull
  public final TextView notificationsValue;

  @NonNull
  public final ConstraintLayout securityContainer;

  @NonNull
  public final TextView securityValue;

  @NonNull
  public final ConstraintLayout analyticsContainer;

  @NonNull
  public final TextView analyticsValue;

  @NonNull
  public final ConstraintLayout officeMapPreferencesContainer;

  @NonNull
  public final TextView officeMapValue;

  @NonNull
  public final ConstraintLayout navigationMenuConstraintLayoutTemporaryBanner;

  @NonNull
  public final TextView temporaryBannerTitle;

  @NonNull
  public final TextView temporaryBannerDuration;

  @NonNull
  public final TextView temporaryBannerValue;

  @NonNull
  public final ConstraintLayout chartAccessibility;

  @NonNull
  public final TextView chartAccessibilityValue;

  @NonNull
  public final ConstraintLayout swipeFromEdgeContainer;

  @NonNull
  public final TextView swipeFromEdgeValue;

  /**
   * Held as LiveData so the subclass can observe it in slot 0. New values reach the views only
   * while a lifecycle owner is set on the binding.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * Observed the same way, in slot 1.
   */
  @Bindable
  protected LiveData<Boolean> isDark;

  /**
   * A plain object that is not observed. The binding sees a new view model only through
   * setViewModel.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views arrive in slot order 1 to 25 from the subclass's casts, so adding or reordering a
   * parameter means changing those casts too. _localFieldCount is the number of observer slots,
   * which the subclass passes as 2.
   */
  protected ThemeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding settingsPreferencesToolbar, ComposeView composeView, ConstraintLayout themeContainer, TextView themeName, TextView themeStatus, TextView selectedThemeName, ConstraintLayout languageContainer, TextView languageValue, ConstraintLayout galnoTroContainer, ConstraintLayout notificationsContainer, TextView notificationsValue, ConstraintLayout securityContainer, TextView securityValue, ConstraintLayout analyticsContainer, TextView analyticsValue, ConstraintLayout officeMapPreferencesContainer, TextView officeMapValue, ConstraintLayout navigationMenuConstraintLayoutTemporaryBanner, TextView temporaryBannerTitle, TextView temporaryBannerDuration, TextView temporaryBannerValue, ConstraintLayout chartAccessibility, TextView chartAccessibilityValue, ConstraintLayout swipeFromEdgeContainer, TextView swipeFromEdgeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsPreferencesToolbar = settingsPreferencesToolbar;
    this.composeView = composeView;
    this.themeContainer = themeContainer;
    this.themeName = themeName;
    this.themeStatus = themeStatus;
    this.selectedThemeName = selectedThemeName;
    this.languageContainer = languageContainer;
    this.languageValue = languageValue;
    this.galnoTroContainer = galnoTroContainer;
    this.notificationsContainer = notificationsContainer;
    this.notificationsValue = notificationsValue;
    this.securityContainer = securityContainer;
    this.securityValue = securityValue;
    this.analyticsContainer = analyticsContainer;
    this.analyticsValue = analyticsValue;
    this.officeMapPreferencesContainer = officeMapPreferencesContainer;
    this.officeMapValue = officeMapValue;
    this.navigationMenuConstraintLayoutTemporaryBanner = navigationMenuConstraintLayoutTemporaryBanner;
    this.temporaryBannerTitle = temporaryBannerTitle;
    this.temporaryBannerDuration = temporaryBannerDuration;
    this.temporaryBannerValue = temporaryBannerValue;
    this.chartAccessibility = chartAccessibility;
    this.chartAccessibilityValue = chartAccessibilityValue;
    this.swipeFromEdgeContainer = swipeFromEdgeContainer;
    this.swipeFromEdgeValue = swipeFromEdgeValue;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  public abstract void setIsDark(@Nullable LiveData<Boolean> isDark);

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @NonNull
  public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component registered with DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates theme_settings and returns the binding that data binding created
    // for it, typed as this class.
    return ViewDataBinding.<ThemeSettingsBinding>inflateInternal(inflater, ResourceIdsPrimary.theme_settings, root, attachToRoot, component);
  }
}
