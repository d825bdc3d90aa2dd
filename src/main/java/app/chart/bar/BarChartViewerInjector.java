/*
 * Injects the single themeColorsLiveData field of BarChartViewerView. injectMembers fetches a
 * LiveData of ThemeColors from the provider and hands it to the static setter, which assigns it
 * directly.
 */
package app.chart.bar;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BarChartViewerInjector implements MembersInjector<BarChartViewerView> {
  private final Provider<LiveData<ThemeColors>> chartDataProvider;

  public BarChartViewerInjector(Provider<LiveData<ThemeColors>> chartDataProvider) {
    this.chartDataProvider = chartDataProvider;
  }

  public static MembersInjector<BarChartViewerView> create(Provider<LiveData<ThemeColors>> chartDataProvider) {
    return new BarChartViewerInjector(chartDataProvider);
  }

  @Override
  public void injectMembers(BarChartViewerView instance) {
    injectChartData(instance, chartDataProvider.get());
  }

  /**
   * The setter can be used on its own to assign a LiveData that was already obtained. It stores
   * the argument without a null check.
   */
  public static void injectChartData(BarChartViewerView instance,
      LiveData<ThemeColors> chartData) {
    instance.themeColorsLiveData = chartData;
  }
}
