/*
 * Abstract data-binding base for the scan QR layout. It holds the four views the layout exposes
 * and the two bindable variables. The subclass implements the setters, which must store the value
 * in the protected field and schedule a rebind; the getters only return those fields.
 */
package rb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import qb.ScanQrViewModel;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.activity_scan_qr: the toolbar, the trust key field, the retry
 * button and the progress shown while the device registers.
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText trustKeyValueEditText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ProgressBar loadingView;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  @Bindable
  protected ScanQrViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells ViewDataBinding how
   * many observed LiveData slots to allocate for later registration.
   */
  protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, EditText trustKeyValueEditText, Button retryButton, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.trustKeyValueEditText = trustKeyValueEditText;
    this.retryButton = retryButton;
    this.loadingView = loadingView;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  public abstract void setViewModel(@Nullable ScanQrViewModel viewModel);

  @Nullable
  public ScanQrViewModel getViewModel() {
    return mViewModel;
  }
}
