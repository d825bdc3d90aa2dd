/*
 * Base of a binding that pairs a title text with a web view and takes theme colours as its one
 * input, which the subclass applies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;
import theme.ThemeColors;

/**
 * Base binding of a titled web view.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ThemeColors mItem;

  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webView = webView;
  }

  /**
   * Implementations store the colours and apply them on the next rebind.
   */
  public abstract void setItem(@Nullable ThemeColors item);
}
