/*
 * Holds the single view of a list filter cell, valueText, and two bindable inputs, a filter and a
 * theme. The concrete binding sets the inputs through bindFilter and bindTheme. The getters return
 * whatever was last bound, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_list_filter. A list filter cell: the picked values; a tap opens the value list.
 */
public abstract class ListFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @Bindable
  protected ListFilter mFilter;

  @Bindable
  protected ThemeColors mTheme;

  protected ListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  /**
   * The implementation stores the filter, marks it dirty and schedules a rebind.
   */
  public abstract void bindFilter(@Nullable ListFilter filter);

  @Nullable
  public ListFilter getFilter() {
    return mFilter;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
