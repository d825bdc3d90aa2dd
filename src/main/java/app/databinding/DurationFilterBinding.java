/*
 * Holds the typed views of a duration filter row and its two bindable variables, the filter and
 * the theme. A subclass implements bindFilter and bindTheme and updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_duration_filter. A duration range filter cell: the start and end durations that open the duration picker.
 */
public abstract class DurationFilterBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final TextView startValue;

  @NonNull
  public final TextView endValue;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView fromDurationLabel;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView toDurationLabel;

  /**
   * Set by the subclass's bindFilter, and returned by getFilter as last given, possibly null.
   */
  @Bindable
  protected DurationFilter mFilter;

  @Bindable
  protected ThemeColors mTheme;

  /**
   * The views arrive from the subclass in layout slot order. The order of the assignments below
   * has no effect, since each final field is set exactly once.
   */
  protected DurationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container,
      TextView startValue,
      TextView endValue,
      com.zennetec.sdk.mam.ui.views.TextView title,
      com.zennetec.sdk.mam.ui.views.TextView fromDurationLabel,
      View horizontalSeparator,
      com.zennetec.sdk.mam.ui.views.TextView toDurationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fromDurationLabel = fromDurationLabel;
    this.horizontalSeparator = horizontalSeparator;
    this.toDurationLabel = toDurationLabel;
    this.container = container;
    this.startValue = startValue;
    this.endValue = endValue;
  }

  /**
   * The subclass's setVariable routes the filter id here.
   */
  public abstract void bindFilter(@Nullable DurationFilter filter);

  @Nullable
  public DurationFilter getFilter() {
    return mFilter;
  }

  /**
   * The subclass's setVariable routes the theme id here.
   */
  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
