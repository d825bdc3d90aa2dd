/*
 * Declares the binding base for chart_layout, holding as final fields every view the chart screens
 * reach by id. These include the chart widgets, the zoom and reset buttons, and the empty and
 * loading views. They also include child bindings for included layouts: four LabelBinding, a
 * ChartFilterLayoutBinding, a ChartHeaderTimeSeriesBinding, a ChartErrorLayoutBinding, a
 * PaScoreHeaderBinding and a ToolbarTitleBinding. The constructor only stores what
 * ChartLayoutBindingImpl has already mapped and wrapped. Two bindable variables, the
 * ChartDocumentViewModel and a ThemeColors LiveData, are set through abstract setters, and the
 * getters return the stored value or null. The inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal.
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

import app.resources2.R;

/**
 * Base for the chart report's layout (chart_layout): the header and footer labels (LabelBinding
 * includes), the line and bar charts with their sparkline viewers, the chart's error message and the
 * reset-zoom controls.
 */
public abstract class ChartLayoutBinding extends ViewDataBinding {

    /**
     * Each chart widget field is its own slot under its own id. The six LineChart fields (chart,
     * chartView, detailChartView, lineChart, bubbleChart, sparklineChart) are separate views, so
     * code must pick the one its renderer draws into.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    /**
     * Marked nullable, so code reading chartDivider must check for null before using it. The same
     * holds for chartBorder, filterLayout and loadingOverlay.
     */
    @Nullable
    public final View chartDivider;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView chartErrorMessageView;

    /**
     * A child data binding rather than a view. ChartLayoutBindingImpl forwards invalidation,
     * pending checks, the lifecycle owner and binding execution to it, as it does for the other
     * LabelBinding fields, headerLayoutPaScore and toolbarInclude.
     */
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

    // The report renderers' views (BaseChartView and its subclasses, ChartReportBinder).
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart bubbleChart;

    @Nullable
    public final View chartBorder;

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart donutChart;

    @NonNull
    public final View emptyStateView;

    /**
     * A view binding over the filter row, with no variables or rebinds of its own. The chips are
     * reached through filterLayout.chipGroup.
     */
    @Nullable
    public final ChartFilterLayoutBinding filterLayout;

    /**
     * Also a plain view binding. Its views are set directly by code, and this binding's
     * executeBindings never touches them.
     */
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

    @NonNull
    public final ChartErrorLayoutBinding chartError;

    @NonNull
    public final android.widget.ImageButton clearButton;

    @NonNull
    public final android.widget.LinearLayout clearHeaderContainer;

    @NonNull
    public final PaScoreHeaderBinding headerLayoutPaScore;

    // The chart report screen's (ChartFragment).
    @Nullable
    public final View loadingOverlay;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The only view this binding drives itself. ChartLayoutBindingImpl sets its refreshing state
     * from the view model's refreshing LiveData.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarTitleBinding toolbarInclude;

    /**
     * Null until setViewModel runs. A null view model leaves the swipe refresh indicator turned
     * off.
     */
    @Bindable
    protected app.chart.ChartDocumentViewModel mViewModel;

    /**
     * Setting it marks its own dirty bit in ChartLayoutBindingImpl and requests a rebind pass.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    /**
     * Takes every view already mapped and cast by the subclass, in this parameter order. Adding a
     * view means adding a parameter here and a matching argument in ChartLayoutBindingImpl's
     * constructor call.
     */
    protected ChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.mikephil.charting.charts.BarChart barChart, com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView barChartViewer,
        com.github.mikephil.charting.charts.LineChart chart, View chartDivider, com.zennetec.sdk.mam.ui.views.TextView chartErrorMessageView,
        LabelBinding chartFooter, LabelBinding chartHeader, com.github.mikephil.charting.charts.LineChart chartView,
        com.github.mikephil.charting.charts.LineChart detailChartView, LabelBinding footerLabel, LabelBinding headerLabel,
        com.github.mikephil.charting.charts.LineChart lineChart, com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView lineChartViewer,
        android.widget.ImageButton resetZoomView, android.widget.ImageButton zoomResetButton,
        com.github.mikephil.charting.charts.LineChart bubbleChart, View chartBorder, com.github.mikephil.charting.charts.PieChart donutChart, View emptyStateView, ChartFilterLayoutBinding filterLayout, ChartHeaderTimeSeriesBinding headerLayoutTimeSeries, View legendView, android.widget.ImageButton resetButton, android.widget.LinearLayout resetContainer, com.github.mikephil.charting.charts.LineChart sparklineChart,
        ChartErrorLayoutBinding chartError, android.widget.ImageButton clearButton, android.widget.LinearLayout clearHeaderContainer, PaScoreHeaderBinding headerLayoutPaScore,
        View loadingOverlay, android.widget.ProgressBar progressBar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, ToolbarTitleBinding toolbarInclude) {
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
        this.chartError = chartError;
        this.clearButton = clearButton;
        this.clearHeaderContainer = clearHeaderContainer;
        this.headerLayoutPaScore = headerLayoutPaScore;
        this.loadingOverlay = loadingOverlay;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable app.chart.ChartDocumentViewModel viewModel);

    @Nullable
    public app.chart.ChartDocumentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates chart_layout and returns the binding resolved for it. With
        // attachToRoot true, root must be non-null.
        return ViewDataBinding.<ChartLayoutBinding>inflateInternal(inflater, R.layout.chart_layout, root, attachToRoot, component);
    }
}
