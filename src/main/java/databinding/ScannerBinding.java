/*
 * Holds the camera preview, the status marks and the two buttons with their outlines as final view
 * references. It also holds the scanner view model and the theme LiveData as bindable variables.
 * The setters are abstract, for a generated subclass to implement, and the getters return the
 * protected fields, which stay null until a setter runs.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.barcode.QrScannerFragmentViewModel;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.fragment_qr_scanner: the camera preview, the success and error
 * marks that follow the scanner's state, and the scan and camera toggle buttons with their outlines.
 */
public abstract class ScannerBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView successView;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final View scanButtonOutline;

  @NonNull
  public final ImageView toggleCameraButton;

  @NonNull
  public final View toggleCameraOutline;

  /**
   * Only setViewModel in a subclass sets this; getViewModel returns it as stored.
   */
  @Bindable
  protected QrScannerFragmentViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  /**
   * Subclasses pass views in this parameter order, which must match how they unpack their binding
   * array.
   */
  protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView, ImageView successView, ImageView errorView, ImageView scanButton,
      View scanButtonOutline, ImageView toggleCameraButton, View toggleCameraOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.successView = successView;
    this.errorView = errorView;
    this.scanButton = scanButton;
    this.scanButtonOutline = scanButtonOutline;
    this.toggleCameraButton = toggleCameraButton;
    this.toggleCameraOutline = toggleCameraOutline;
  }

  public abstract void setViewModel(@Nullable QrScannerFragmentViewModel viewModel);

  @Nullable
  public QrScannerFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The theme comes as a LiveData, so a subclass can observe it and recolour views when the theme
   * changes.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
