/*
 * Declares the typed view references and the two bindable inputs of the portal screen's binding.
 * The concrete subclass maps the inflated layout onto the constructor's view arguments and
 * implements both setters. Callers reach the views through the public final fields and drive the
 * screen by handing over the header LiveData and the toolbar flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView;
import theme.ThemeColors;

/**
 * Base binding of the portal screen (fragment_velvirex_web_view): the included simple toolbar, the
 * load progress, the web view, the spinner overlay and the bottom button bar.
 */
public abstract class VelvirexWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout spinnerOverlay;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  @NonNull
  public final AuthenticatedWebView webView;

  /**
   * The implementation observes this LiveData as local field 0, so a new emitted value rebinds the
   * toolbar, as does replacing the LiveData itself.
   */
  @Bindable
  protected LiveData<ThemeColors> mHeader;

  @Bindable
  protected boolean mShowToolbar;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable slots this binding tracks.
   */
  protected VelvirexWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonContainer, ProgressBar progressBar, FrameLayout spinnerOverlay,
      ToolbarSimpleBinding toolbarLayout, AuthenticatedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonContainer = bottomButtonContainer;
    this.progressBar = progressBar;
    this.spinnerOverlay = spinnerOverlay;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  /**
   * Implementations mark the header dirty and request a rebind rather than touching the toolbar at
   * once.
   */
  public abstract void setHeader(@Nullable LiveData<ThemeColors> header);

  public abstract void setShowToolbar(boolean showToolbar);
}
