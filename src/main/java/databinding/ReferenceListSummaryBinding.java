/*
 * Declares the summary binding: it holds the summary TextView and two variables, the summary text
 * and the theme colors' LiveData, whose abstract setters a subclass implements to schedule a
 * rebind, while the getters return the last value stored.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.reference_list_summary: the line that sums up a reference
 * list's selection, in the theme's colors.
 */
public abstract class ReferenceListSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView summary;

  @Bindable
  protected String mSummaryText;

  /**
   * Holds the LiveData object itself; its current value is read only when the subclass binds.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColorsLiveData;

  protected ReferenceListSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
  }

  public abstract void setSummaryText(@Nullable String summaryText);

  @Nullable
  public String getSummaryText() {
    return mSummaryText;
  }

  public abstract void setThemeColorsLiveData(@Nullable LiveData<ThemeColors> themeColorsLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeColorsLiveData() {
    return mThemeColorsLiveData;
  }
}
