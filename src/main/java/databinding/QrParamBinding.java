/*
 * Declares the binding of a QR param row: four views fixed at construction and three bindable
 * variables (the param, a theme colour LiveData and a layout type). Each variable has an abstract
 * setter for a subclass and a getter that returns the last value set. The row's text, placeholder
 * and icons are reached through the public view fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamLayoutType;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.qr_param: a scanned (QR) param's row: the typed or scanned text, its placeholder, the camera (clear) and undo (action) icons.
 */
public abstract class QrParamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final ImageView actionView;

  /**
   * The param whose value and label the row shows; null until setParam runs.
   */
  @Bindable
  protected Param mParam;

  /**
   * Kept as LiveData; this base only stores it.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  @Bindable
  protected ParamLayoutType mDisplayMode;

  protected QrParamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearView, EditText inputView, TextView placeholderView, ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearView = clearView;
    this.inputView = inputView;
    this.placeholderView = placeholderView;
    this.actionView = actionView;
  }

  public abstract void setParam(@Nullable Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }

  public abstract void setThemeLiveData(@Nullable LiveData<ThemeColors> themeLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeLiveData() {
    return mThemeLiveData;
  }

  public abstract void setDisplayMode(@Nullable ParamLayoutType displayMode);

  @Nullable
  public ParamLayoutType getDisplayMode() {
    return mDisplayMode;
  }

}
