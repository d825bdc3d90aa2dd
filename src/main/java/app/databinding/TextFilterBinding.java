/*
 * Holds the text filter cell's input view and three bindable values. TextFilterBindingImpl
 * implements each abstract bind or set method: it stores the value in the matching field and
 * schedules a rebind. Each getter returns that field, which is null until it is first set.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_text_filter. A text filter cell: the field the text is typed into, with its placeholder.
 */
public abstract class TextFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText textInput;

  @Bindable
  protected TextFilter mFilter;

  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected String mPlaceholder;

  protected TextFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
  }

  /**
   * Only the reference is stored, and the filter is not observed. Edits to the same TextFilter
   * object reach the title only after another bindFilter call or invalidateAll.
   */
  public abstract void bindFilter(@Nullable TextFilter filter);

  @Nullable
  public TextFilter getFilter() {
    return mFilter;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  public abstract void setPlaceholder(@Nullable String placeholder);

  @Nullable
  public String getPlaceholder() {
    return mPlaceholder;
  }
}
