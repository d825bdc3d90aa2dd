/*
 * Abstract base for a chart card layout. It holds the bar chart, a spacer view and the card
 * container, plus two bindable inputs, a chart view model and a theme color LiveData, which a
 * concrete binding turns into view updates. The static inflate methods build the layout through
 * the data binding framework and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart2.ChartViewModel;
import app.resources2.ResourceIdsPrimary;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import theme.ThemeColors;

public abstract class BarChartBinding2 extends ViewDataBinding {

  protected BarChartBinding2(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BarChart chart,
      View spacer,
      MaterialCardView card
  ) {
    // The local field count tells the framework how many observable slots the concrete binding
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.spacer = spacer;
    this.card = card;
  }

  @Bindable
  protected ChartViewModel chartViewModel;

  @Bindable
  protected LiveData<ThemeColors> status;

  public final BarChart chart;
  public final View spacer;
  public final MaterialCardView card;

  public static BarChartBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component configured on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarChartBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // Inflates bar_chart_card and returns the binding attached to its root. With attachToRoot
    // true, the views are also added to root.
    return ViewDataBinding.<BarChartBinding2>inflateInternal(
        inflater, ResourceIdsPrimary.bar_chart_card,
        root,
        attachToRoot,
        component
    );
  }
}
