/*
 * Holds a multi-entry row's title and count views as final fields, along with its two bindable
 * values, param and themeLiveData. The getters return what was stored, and the setters are
 * abstract for the subclass.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.multi_entry: a multi-entry (or sub-form) param's row, its label and entry count.
 */
public abstract class MultiEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  /**
   * Null until setParam runs.
   */
  @Bindable
  protected Param mParam;

  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  /**
   * The subclass passes the two views it found by id; they are never replaced.
   */
  protected MultiEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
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
