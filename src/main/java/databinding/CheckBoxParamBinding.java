/*
 * Declares the views and bindable values of a boolean param row and leaves their setters to a
 * subclass. inflate creates the binding for R.layout.check_box_param through
 * ViewDataBinding.inflateInternal with the default component. The param, the theme LiveData and
 * the enabled-state LiveData are held in protected fields that the subclass setters write and the
 * getters return unchanged.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.resources2.R;
import com.zennetec.mobilesky.ui.params.Param;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.check_box_param: a boolean param's row (the row takes the clicks, the check box shows the state).
 */
public abstract class CheckBoxParamBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as a plain View; the subclass passes the layout's root, so the row is the whole layout.
   */
  @NonNull
  public final View rowView;

  @Bindable
  protected Param mParam;

  /**
   * Null until setThemeLiveData is called; the getter returns the LiveData object itself, not its
   * current value.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  @Bindable
  protected LiveData<Boolean> mEnabledState;

  protected CheckBoxParamBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, View rowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rowView = rowView;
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

  public abstract void setEnabledState(@Nullable LiveData<Boolean> enabledState);

  @Nullable
  public LiveData<Boolean> getEnabledState() {
    return mEnabledState;
  }

  @NonNull
  public static CheckBoxParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CheckBoxParamBinding>inflateInternal(inflater, R.layout.check_box_param, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
