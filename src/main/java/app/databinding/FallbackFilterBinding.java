package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_cell_filter. A filter cell of a kind the list has no own cell for: its title and default text; a tap opens it.
 */
public abstract class FallbackFilterBinding extends ViewDataBinding {
  @Bindable
  protected FiltersModel mFilter;

  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected String mDefaultText;

  protected FallbackFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void bindFilter(@Nullable FiltersModel filter);

  @Nullable
  public FiltersModel getFilter() {
    return mFilter;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  public abstract void bindDefaultText(@Nullable String defaultText);

  @Nullable
  public String getDefaultText() {
    return mDefaultText;
  }
}
