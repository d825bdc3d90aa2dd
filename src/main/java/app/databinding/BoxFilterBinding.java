/*
 * Holds the views of a row_box_filter cell and two bindable variables, the BoxFilter and the
 * ThemeColors. The views are the minimum and maximum input boxes, the currency labels before and
 * after them, a title, two date text views and a separator. The subclass fills the fields from its
 * mapped slots and implements the two bind methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_box_filter. A number range filter cell: the min and max boxes with the currency before or after them.
 */
public abstract class BoxFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchBoxMin;

  @NonNull
  public final EditText searchBoxMax;

  @NonNull
  public final TextView currencyStart;

  @NonNull
  public final TextView currencyEnd;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromDateTextView;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toDateTextView;

  /**
   * Read by the subclass when it binds the title; null until bindFilter runs.
   */
  @Bindable
  protected BoxFilter mFilter;

  /**
   * Returned as set by getTheme; null until bindTheme runs.
   */
  @Bindable
  protected ThemeColors mTheme;

  /**
   * Parameters are in slot order, while the body assigns them in a different order; each field
   * still gets its matching argument.
   */
  protected BoxFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchBoxMin,
      EditText searchBoxMax,
      TextView currencyStart,
      TextView currencyEnd,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView fromDateTextView,
      View horizontalSeparator,
      com.zennetec.sdk.mam.ui.views.TextView toDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fromDateTextView = fromDateTextView;
    this.horizontalSeparator = horizontalSeparator;
    this.toDateTextView = toDateTextView;
    this.searchBoxMin = searchBoxMin;
    this.searchBoxMax = searchBoxMax;
    this.currencyStart = currencyStart;
    this.currencyEnd = currencyEnd;
  }

  /**
   * Implementations store the filter, set its dirty bit and request a rebind.
   */
  public abstract void bindFilter(@Nullable BoxFilter filter);

  @Nullable
  public BoxFilter getFilter() {
    return mFilter;
  }

  /**
   * Follows the same contract as bindFilter, with its own dirty bit.
   */
  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
