/*
 * Holds the five views of a date filter cell and five bindable variables, and leaves it to the
 * implementing class to make the variables reach the views. DateFilterBindingImpl implements each
 * abstract setter by storing the value in its protected field, setting a dirty bit and requesting
 * a rebind. The getters only read those fields, so each returns null until its setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_date_filter. A date filter cell: the summary of the picked dates, the start and end times, and the selector that opens the picker.
 */
public abstract class DateFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final View timeView;

  @NonNull
  public final View selectorView;

  /**
   * These protected bindable fields are written by the implementing class's setters; nothing in
   * this class writes them.
   */
  @Bindable
  protected DateFilter mFilter;

  @Bindable
  protected Boolean mRange;

  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected Boolean mDateSelected;

  @Bindable
  protected String mDefaultText;

  /**
   * The implementing class passes the views in already cast from its mapped bindings array.
   * _localFieldCount is how many observable slots it watches, which is 0 for
   * DateFilterBindingImpl.
   */
  protected DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summary,
      TextView startDate,
      TextView endDate,
      View timeView,
      View selectorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
    this.startDate = startDate;
    this.endDate = endDate;
    this.timeView = timeView;
    this.selectorView = selectorView;
  }

  public abstract void bindFilter(@Nullable DateFilter filter);

  @Nullable
  public DateFilter getFilter() {
    return mFilter;
  }

  public abstract void bindRange(@Nullable Boolean range);

  @Nullable
  public Boolean getRange() {
    return mRange;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  public abstract void setDateSelected(@Nullable Boolean dateSelected);

  @Nullable
  public Boolean getDateSelected() {
    return mDateSelected;
  }

  public abstract void bindDefaultText(@Nullable String defaultText);

  @Nullable
  public String getDefaultText() {
    return mDefaultText;
  }
}
