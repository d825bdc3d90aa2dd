/*
 * Implements the chart_layout binding. The constructor maps 34 view slots by id, wraps the
 * included layouts in their own bindings, registers the data-binding includes as children and
 * schedules a full pass. Only the view model's refreshing LiveData, watched in local field slot 0,
 * drives a view here: the SwipeRefreshLayout. The theme colours setter just marks a bit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the six
 * child data bindings. Every read and write of mDirtyFlags happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the chart report's layout. Its variables: the screen's view model (its refreshing state drives the
 * swipe refresh) and the theme colours; the chart classes fill its views. The four
 * labels are includes of the label layout.
 */
public class ChartLayoutBindingImpl extends ChartLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns, and the constructor casts each
        // slot by these same numbers, so a change here must be matched there.
        sViewsWithIds.put(R.id.chartHeader, 1);
        sViewsWithIds.put(R.id.headerLabel, 2);
        sViewsWithIds.put(R.id.chart, 3);
        sViewsWithIds.put(R.id.chartView, 4);
        sViewsWithIds.put(R.id.detailChartView, 5);
        sViewsWithIds.put(R.id.lineChart, 6);
        sViewsWithIds.put(R.id.lineChartViewer, 7);
        sViewsWithIds.put(R.id.barChart, 8);
        sViewsWithIds.put(R.id.barChartViewer, 9);
        sViewsWithIds.put(R.id.chartErrorMessageView, 10);
        sViewsWithIds.put(R.id.resetZoomView, 11);
        sViewsWithIds.put(R.id.zoomResetButton, 12);
        sViewsWithIds.put(R.id.chartDivider, 13);
        sViewsWithIds.put(R.id.footerLabel, 14);
        sViewsWithIds.put(R.id.chartFooter, 15);
        sViewsWithIds.put(R.id.emptyStateView, 16);
        sViewsWithIds.put(R.id.chartBorder, 17);
        sViewsWithIds.put(R.id.headerLayoutTimeSeries, 18);
        sViewsWithIds.put(R.id.filterLayout, 19);
        sViewsWithIds.put(R.id.legendView, 20);
        sViewsWithIds.put(R.id.bubbleChart, 21);
        sViewsWithIds.put(R.id.sparklineChart, 22);
        sViewsWithIds.put(R.id.donutChart, 23);
        sViewsWithIds.put(R.id.resetContainer, 24);
        sViewsWithIds.put(R.id.resetButton, 25);
        sViewsWithIds.put(R.id.headerLayoutPaScore, 26);
        sViewsWithIds.put(R.id.chartError, 27);
        sViewsWithIds.put(R.id.clearHeaderContainer, 28);
        sViewsWithIds.put(R.id.clearButton, 29);
        sViewsWithIds.put(R.id.toolbarInclude, 30);
        sViewsWithIds.put(R.id.progressBar, 31);
        sViewsWithIds.put(R.id.swipeRefresh, 32);
        sViewsWithIds.put(R.id.loadingOverlay, 33);
    }

    public ChartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0 plus the 33 ids registered above. sIncludes is null, so included
        // layouts are found only through their ids and are wrapped in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ChartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include slot is wrapped only when its view was found. Data-binding includes get a
        // new Impl, view-binding includes go through their bind method, and an empty slot yields
        // null.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (View) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (bindings[15] != null) ? new LabelBindingImpl(bindingComponent, (View) bindings[15]) : null
            , (bindings[1] != null) ? new LabelBindingImpl(bindingComponent, (View) bindings[1]) : null
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (bindings[14] != null) ? new LabelBindingImpl(bindingComponent, (View) bindings[14]) : null
            , (bindings[2] != null) ? new LabelBindingImpl(bindingComponent, (View) bindings[2]) : null
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (View) bindings[17]
            , (com.github.mikephil.charting.charts.PieChart) bindings[23]
            , (View) bindings[16]
            , (bindings[19] != null) ? ChartFilterLayoutBinding.bind((View) bindings[19]) : null
            , (bindings[18] != null) ? ChartHeaderTimeSeriesBinding.bind((View) bindings[18]) : null
            , (View) bindings[20]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.github.mikephil.charting.charts.LineChart) bindings[22]
            , (bindings[27] != null) ? ChartErrorLayoutBinding.bind((View) bindings[27]) : null
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (bindings[26] != null) ? new PaScoreHeaderBindingImpl(bindingComponent, (View) bindings[26]) : null
            , (View) bindings[33]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[32]
            , (bindings[30] != null) ? new ToolbarTitleBindingImpl(bindingComponent, (View) bindings[30]) : null
            );
        ((View) bindings[0]).setTag(null);
        // Registering the child data bindings links them to this binding, so their rebind requests
        // run through its pass. The three view-binding includes are not ViewDataBindings and are
        // not registered.
        setContainedBinding(this.chartFooter);
        setContainedBinding(this.chartHeader);
        setContainedBinding(this.headerLayoutPaScore);
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.footerLabel);
        setContainedBinding(this.headerLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 lies in the 0xb mask read by executeBindings, so a full invalidation
                // re-reads the refreshing state. The children are invalidated too, so their own
                // bindings also repeat.
                mDirtyFlags = 0x8L;
        }
        chartHeader.invalidateAll();
        headerLabel.invalidateAll();
        footerLabel.invalidateAll();
        chartFooter.invalidateAll();
        headerLayoutPaScore.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, so callers treat the whole tree as one unit.
        return chartHeader.hasPendingBindings() || headerLabel.hasPendingBindings()
            || footerLabel.hasPendingBindings() || chartFooter.hasPendingBindings()
            || headerLayoutPaScore.hasPendingBindings() || toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are routed to the typed setters. Any other id leaves everything
        // unchanged and returns false.
        if (176 == variableId) {
            setViewModel((app.chart.ChartDocumentViewModel) variable);
        }
        else if (162 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.chart.ChartDocumentViewModel ViewModel) {
        // Bit 0x2 is in the 0xb mask, so a new view model makes the next pass re-read and
        // re-register its refreshing LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            // Bit 0x4 falls outside the 0xb mask, so a theme change alone triggers a pass that
            // only runs the child bindings.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their LiveData observations start and stop with this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chartHeader.setLifecycleOwner(lifecycleOwner);
        headerLabel.setLifecycleOwner(lifecycleOwner);
        footerLabel.setLifecycleOwner(lifecycleOwner);
        chartFooter.setLifecycleOwner(lifecycleOwner);
        headerLayoutPaScore.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The one LiveData slot: viewModel.refreshingLiveData.
        if (localFieldId != 0 || fieldId != 0) {
            // Only a whole-value change (field id 0) of slot 0 counts. Any other slot or field
            // reports no change and sets no bit.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        app.chart.ChartDocumentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelRefreshingLiveData = null;

        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.refreshingLiveData
                viewModelRefreshingLiveData = viewModel.getRefreshingLiveData();
            }
            // Registering on every pass swaps the observation to the current view model's
            // LiveData, or removes it when there is none.
            updateLiveDataRegistration(0, viewModelRefreshingLiveData);
            Boolean refreshing = viewModelRefreshingLiveData != null ? viewModelRefreshingLiveData.getValue() : null;
            // safeUnbox maps null to false. With no view model, no LiveData or no value yet, the
            // spinner is turned off; a value of true shows it.
            this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(refreshing));
        }
        // Children run only after this binding has updated its own view.
        executeBindingsOn(chartHeader);
        executeBindingsOn(headerLabel);
        executeBindingsOn(footerLabel);
        executeBindingsOn(chartFooter);
        executeBindingsOn(headerLayoutPaScore);
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshingLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): null
    flag mapping end*/
}
