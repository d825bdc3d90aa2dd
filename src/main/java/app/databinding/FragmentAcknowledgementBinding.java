/*
 * Abstract data binding for fragment_acknowledgement with four view references and one ThemeColors
 * variable. A subclass supplies the views to the constructor and implements setThemeColors, and
 * getThemeColors returns the stored value. The static inflate methods create the concrete binding
 * through inflateInternal.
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

import theme.ThemeColors;

/**
 * Base binding of the acknowledgement sheet (layout fragment_acknowledgement): the statement, the button that confirms it and a close button, coloured by themeColors.
 */
public abstract class FragmentAcknowledgementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass mapped.
   */
  @NonNull
  public final android.widget.LinearLayout acknowledgementLayout;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView messageText;

  /**
   * A plain value, not a LiveData: new colours reach the views only when setThemeColors is called
   * again.
   */
  @Bindable
  protected ThemeColors themeColors;

  protected FragmentAcknowledgementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout acknowledgementLayout,
      android.widget.ImageView closeButton,
      android.widget.Button confirmButton,
      com.zennetec.sdk.mam.ui.views.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgementLayout = acknowledgementLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  /**
   * The subclass implements this by storing the value in themeColors and scheduling a rebind.
   */
  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the application set one.
   */
  @NonNull
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete class mapped to fragment_acknowledgement; the type argument only fixes
    // the static type.
    return ViewDataBinding.<FragmentAcknowledgementBinding>inflateInternal(inflater, app.resources2.R.layout.fragment_acknowledgement, root, attachToRoot, component);
  }
}
