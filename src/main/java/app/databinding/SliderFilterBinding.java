/*
 * An abstract data binding for a slider filter row. It holds the RangeSeekBar and a plain Android
 * TextView, both set once in the constructor. Its two bindable inputs, a SliderFilter and a
 * ThemeColors, are set through the subclass's bindFilter and bindTheme and read with getFilter and
 * getTheme. No inflate helper is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jaygoo.widget.RangeSeekBar;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_slider_filter. A slider filter cell: the two-thumb slider and the picked range as text.
 */
public abstract class SliderFilterBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar slider;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected SliderFilter mFilter;

  @Bindable
  protected ThemeColors mTheme;

  protected SliderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar slider,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.valueText = valueText;
  }

  /**
   * A subclass implements this, and getFilter returns the field only as that implementation leaves
   * it.
   */
  public abstract void bindFilter(@Nullable SliderFilter filter);

  @Nullable
  public SliderFilter getFilter() {
    return mFilter;
  }

  public abstract void bindTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
