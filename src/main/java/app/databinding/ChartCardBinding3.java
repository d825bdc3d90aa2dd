/*
 * Exposes a card's views (container, title, list, line chart, material card and footer) as final
 * fields, and declares two bindable inputs, an enabled flag and a theme-colors item, whose setters
 * a subclass must supply. The constructor hands the component, root and observed-field count to
 * ViewDataBinding, then only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeColors;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartCardBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LineChart chartView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView footerView;

  /**
   * Boxed, so it holds null until a value is set; how null is shown is up to the subclass.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ThemeColors item;

  protected ChartCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, RecyclerView listView, LineChart chartView,
      MaterialCardView cardView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.listView = listView;
    this.chartView = chartView;
    this.cardView = cardView;
    this.footerView = footerView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable ThemeColors item);
}
