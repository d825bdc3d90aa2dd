/*
 * Declares the two bindable values of a list param row, param and themeLiveData, with getters that
 * return the stored values and abstract setters for the subclass to fill in. No views are exposed
 * as fields here; the subclass keeps its own.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.list_picker_param: a list param's row.
 */
public abstract class ListPickerParamBinding extends ViewDataBinding {
  @Bindable
  protected Param mParam;

  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  protected ListPickerParamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

}
