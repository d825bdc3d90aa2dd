package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.string_param_value_item: one value of a multi-entry
 * parameter's entry under review, its label and its editable text (valueText), themed by
 * themeColors.
 */
public abstract class StringParamValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final EditText valueText;

  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected StringParamValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, EditText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.valueText = valueText;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static StringParamValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StringParamValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StringParamValueBinding>inflateInternal(inflater, R.layout.string_param_value_item, root, attachToRoot, component);
  }
}
