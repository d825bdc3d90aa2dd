package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

/**
 * Base binding of a row of a single-select reference list (layout radio_list_item): its radio button, the container its record's view goes in, and the view shown instead when access to the record is restricted; tinted by themeColors.
 */
public abstract class RadioItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton referenceListRadioButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView restrictedAccessControlView;

  @NonNull
  public final android.widget.FrameLayout sgvContainer;

  @Bindable
  protected ThemeColors themeColors;

  protected RadioItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout itemLayout,
      androidx.appcompat.widget.AppCompatRadioButton referenceListRadioButton,
      com.zennetec.sdk.mam.ui.views.TextView restrictedAccessControlView,
      android.widget.FrameLayout sgvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.referenceListRadioButton = referenceListRadioButton;
    this.restrictedAccessControlView = restrictedAccessControlView;
    this.sgvContainer = sgvContainer;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static RadioItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RadioItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioItemBaseBinding>inflateInternal(inflater, app.resources2.R.layout.radio_list_item, root, attachToRoot, component);
  }
}
