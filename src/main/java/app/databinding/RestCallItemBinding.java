/*
 * Declares the row's statusCode view and its four bindable values, and offers inflate methods that
 * build the row from the rest_call_item layout through the data-binding runtime. Each method
 * returns the binding typed as this class. The values are held here but written only through
 * abstract setters, so the subclass can mark each one dirty and schedule a rebind.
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

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding for one row of the debug drawer's REST call history (rest_call_item): the call's
 * URL, duration and status code; the adapter colours the status code view by its range.
 */
public abstract class RestCallItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusCode;

  /**
   * Held here and written only through setUrl, which lets the subclass mark it dirty.
   */
  @Bindable
  protected String url;

  @Bindable
  protected String duration;

  @Bindable
  protected String statusCodeText;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected RestCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusCode = statusCode;
  }

  public abstract void setUrl(@Nullable String url);

  public abstract void setDuration(@Nullable String duration);

  public abstract void setStatusCodeText(@Nullable String statusCodeText);

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @NonNull
  public static RestCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it, attaching the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<RestCallItemBinding>inflateInternal(inflater, ResourceIdsPrimary.rest_call_item, root, attachToRoot, component);
  }
}
