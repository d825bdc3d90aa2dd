package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Base for the chart report's layout (chart_layout): the header and footer labels (LabelBinding
 * includes), the line and bar charts with their sparkline viewers, the chart's error message and the
 * reset-zoom controls.
 */
public abstract class ChartLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    @Nullable
    public final View chartDivider;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView chartErrorMessageView;

    @NonNull
    public final LabelBinding chartFooter;

    @NonNull
    public final LabelBinding chartHeader;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartView;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart detailChartView;

    @NonNull
    public final LabelBinding footerLabel;

    @NonNull
    public final LabelBinding headerLabel;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;

    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer;

    @NonNull
    public final android.widget.ImageButton resetZoomView;

    @NonNull
    public final android.widget.ImageButton zoomResetButton;

    // (s19) The report renderers' views (BaseChartView and its subclasses, ChartReportBinder).
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart bubbleChart;

    @Nullable
    public final View chartBorder;

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart donutChart;

    @NonNull
    public final View emptyStateView;

    @Nullable
    public final ChartFilterLayoutBinding filterLayout;

    @NonNull
    public final ChartHeaderTimeSeriesBinding headerLayoutTimeSeries;

    @NonNull
    public final View legendView;

    @NonNull
    public final android.widget.ImageButton resetButton;

    @NonNull
    public final android.widget.LinearLayout resetContainer;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart sparklineChart;

    protected ChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.mikephil.charting.charts.BarChart barChart, com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer,
        com.github.mikephil.charting.charts.LineChart chart, View chartDivider, com.zennetec.sdk.mam.ui.views.TextView chartErrorMessageView,
        LabelBinding chartFooter, LabelBinding chartHeader, com.github.mikephil.charting.charts.LineChart chartView,
        com.github.mikephil.charting.charts.LineChart detailChartView, LabelBinding footerLabel, LabelBinding headerLabel,
        com.github.mikephil.charting.charts.LineChart lineChart, com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer,
        android.widget.ImageButton resetZoomView, android.widget.ImageButton zoomResetButton,
        com.github.mikephil.charting.charts.LineChart bubbleChart, View chartBorder, com.github.mikephil.charting.charts.PieChart donutChart, View emptyStateView, ChartFilterLayoutBinding filterLayout, ChartHeaderTimeSeriesBinding headerLayoutTimeSeries, View legendView, android.widget.ImageButton resetButton, android.widget.LinearLayout resetContainer, com.github.mikephil.charting.charts.LineChart sparklineChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.barChartViewer = barChartViewer;
        this.chart = chart;
        this.chartDivider = chartDivider;
        this.chartErrorMessageView = chartErrorMessageView;
        this.chartFooter = chartFooter;
        this.chartHeader = chartHeader;
        this.chartView = chartView;
        this.detailChartView = detailChartView;
        this.footerLabel = footerLabel;
        this.headerLabel = headerLabel;
        this.lineChart = lineChart;
        this.lineChartViewer = lineChartViewer;
        this.resetZoomView = resetZoomView;
        this.zoomResetButton = zoomResetButton;
        this.bubbleChart = bubbleChart;
        this.chartBorder = chartBorder;
        this.donutChart = donutChart;
        this.emptyStateView = emptyStateView;
        this.filterLayout = filterLayout;
        this.headerLayoutTimeSeries = headerLayoutTimeSeries;
        this.legendView = legendView;
        this.resetButton = resetButton;
        this.resetContainer = resetContainer;
        this.sparklineChart = sparklineChart;
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChartLayoutBinding>inflateInternal(inflater, R.layout.chart_layout, root, attachToRoot, component);
    }
}
