package app.chart.bar;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns the theme-color LiveData to the view. No null check is made, and the view must already
 * exist when this runs.
 */
public final class BarChartViewerInjector implements MembersInjector<BarChartViewerView> {
  public static void injectChartData(BarChartViewerView instance,
      LiveData<ThemeColors> chartData) {
    instance.themeColorsLiveData = chartData;
  }
}
