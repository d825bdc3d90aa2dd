package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_sort_filter. The sorting cell: its title and the indicator shown while an order is picked; a tap opens the orders.
 */
public abstract class SortingFilterBinding extends ViewDataBinding {
  @NonNull
  public final View indicator;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ItemSorting mFilter;

  @Bindable
  protected ThemeColors mTheme;

  protected SortingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  public abstract void bindTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void bindFilter(@Nullable ItemSorting filter);

  @Nullable
  public ItemSorting getFilter() {
    return mFilter;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
