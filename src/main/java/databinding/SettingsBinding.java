/*
 * Holds final references to the Settings screen's rows, labels and containers, with the header as
 * a nested binding, plus four bindable variables. A subclass finds the views, passes them to the
 * constructor in a fixed order and implements every setter. Only the view model has a getter here;
 * the theme colours, flag and visible values live in protected fields that subclasses read. Three
 * of the variables are LiveData, so a subclass can observe them once a lifecycle owner is set on
 * the binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ListItemBinding;
import favorites.SettingsViewModel;
import theme.ThemeColors;

/**
 * Base binding of the Settings tab (settings_fragment, SettingsFragment): its header with the
 * navigation button, the profile header, the entries the screen opens and the version footer.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountButton;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout debugDrawerButton;

  @NonNull
  public final LinearLayout devicesButton;

  @NonNull
  public final LinearLayout environmentButton;

  @NonNull
  public final LinearLayout extraOptions;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final LinearLayout geolocationButton;

  @NonNull
  public final TextView geolocationLabel;

  @NonNull
  public final TextView geolocationStatus;

  @NonNull
  public final TextView geolocationSubtitle;

  /**
   * This is a binding, not a view: the included layout's own binding object, so its views are
   * reached through it.
   */
  @NonNull
  public final ListItemBinding header;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout legalButton;

  @NonNull
  public final TextView legalLabel;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final LinearLayout offlineButton;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final LinearLayout signOutButton;

  @NonNull
  public final LinearLayout statusSummaryButton;

  @NonNull
  public final TextView statusSummaryLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout versionHeader;

  /**
   * setViewModel stores it and getViewModel returns it; it is null until set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  /**
   * Flag and visible are two Boolean LiveData values with no getter here; setFlag and setVisible
   * store them.
   */
  @Bindable
  protected LiveData<Boolean> mFlag;

  @Bindable
  protected LiveData<Boolean> mVisible;

  /**
   * The subclass passes array slots in this exact parameter order, which is not the slot order, so
   * adding or moving a view means changing both places.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountButton, TextView accountLabel, LinearLayout contentLayout, LinearLayout debugDrawerButton,
      LinearLayout devicesButton, LinearLayout environmentButton, LinearLayout extraOptions,
      TextView feedbackButton, LinearLayout geolocationButton, TextView geolocationLabel,
      TextView geolocationStatus, TextView geolocationSubtitle, ListItemBinding header,
      TextView infoButton, LinearLayout legalButton, TextView legalLabel, LinearLayout logoutButton,
      LinearLayout offlineButton, LinearLayout profileHeader, LinearLayout signOutButton,
      LinearLayout statusSummaryButton, TextView statusSummaryLabel, TextView userName, LinearLayout versionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.accountLabel = accountLabel;
    this.contentLayout = contentLayout;
    this.debugDrawerButton = debugDrawerButton;
    this.devicesButton = devicesButton;
    this.environmentButton = environmentButton;
    this.extraOptions = extraOptions;
    this.feedbackButton = feedbackButton;
    this.geolocationButton = geolocationButton;
    this.geolocationLabel = geolocationLabel;
    this.geolocationStatus = geolocationStatus;
    this.geolocationSubtitle = geolocationSubtitle;
    this.header = header;
    this.infoButton = infoButton;
    this.legalButton = legalButton;
    this.legalLabel = legalLabel;
    this.logoutButton = logoutButton;
    this.offlineButton = offlineButton;
    this.profileHeader = profileHeader;
    this.signOutButton = signOutButton;
    this.statusSummaryButton = statusSummaryButton;
    this.statusSummaryLabel = statusSummaryLabel;
    this.userName = userName;
    this.versionHeader = versionHeader;
  }

  /**
   * Abstract setters: the subclass stores the value and marks its pending-change bit.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  public abstract void setFlag(@Nullable LiveData<Boolean> flag);

  public abstract void setVisible(@Nullable LiveData<Boolean> visible);
}
