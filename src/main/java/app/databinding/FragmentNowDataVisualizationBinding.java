/*
 * Holds typed references to the views of the data visualization layout, together with its two
 * inputs, the view model and the theme-colour LiveData. The concrete binding fills every view
 * field once in its constructor and implements setVm and setThemeColors, which store the values
 * that getVm and getThemeColors return. Inflation goes through the data binding library for
 * R.layout.fragment_now_data_visualization, which returns that concrete binding.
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

import app.chart2.NowDataVisualizationViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the data visualization screen (NowDataVisualizationTemplateFragment): the toolbar, the
 * header of chart values, the category filter chips, the chart's container under a swipe layout
 * that blocks pulls over the chart, the axis label, and the error and progress views.
 */
public abstract class FragmentNowDataVisualizationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView axisLabel;

    /**
     * Binding of the included filter-chip layout, built from its view; no variables or lifecycle
     * owner are passed to it.
     */
    @NonNull
    public final CategoriesFilterControlBinding categoriesFilterControl;

    @NonNull
    public final android.widget.FrameLayout chartFragmentContainer;

    @NonNull
    public final android.widget.LinearLayout chartTools;

    @NonNull
    public final android.widget.FrameLayout errorContainer;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorTextView;

    @NonNull
    public final HeaderLayoutVisualizationBinding headerLayoutVisualization;

    @NonNull
    public final android.widget.ProgressBar progressCircular;

    /**
     * Custom swipe layout whose enabled state follows the view model in the concrete binding.
     */
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh swipeToRefresh;

    /**
     * Binding of the included simple toolbar; the concrete binding forwards the theme LiveData and
     * the lifecycle owner to it.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @Bindable
    protected NowDataVisualizationViewModel mVm;

    /**
     * Kept as a LiveData so the binding can observe it and rebind when the colours change.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected FragmentNowDataVisualizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView axisLabel, CategoriesFilterControlBinding categoriesFilterControl,
        android.widget.FrameLayout chartFragmentContainer, android.widget.LinearLayout chartTools,
        android.widget.FrameLayout errorContainer, com.zennetec.sdk.mam.ui.views.TextView errorTextView,
        HeaderLayoutVisualizationBinding headerLayoutVisualization, android.widget.ProgressBar progressCircular,
        com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh swipeToRefresh, ToolbarSimpleBinding toolbarLayout) {
        // _localFieldCount sizes the table of observed slots; the concrete binding passes one slot
        // per LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.axisLabel = axisLabel;
        this.categoriesFilterControl = categoriesFilterControl;
        this.chartFragmentContainer = chartFragmentContainer;
        this.chartTools = chartTools;
        this.errorContainer = errorContainer;
        this.errorTextView = errorTextView;
        this.headerLayoutVisualization = headerLayoutVisualization;
        this.progressCircular = progressCircular;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setVm(@Nullable NowDataVisualizationViewModel vm);

    @Nullable
    public NowDataVisualizationViewModel getVm() {
        return mVm;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static FragmentNowDataVisualizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNowDataVisualizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<FragmentNowDataVisualizationBinding>inflateInternal(inflater, R.layout.fragment_now_data_visualization, root, attachToRoot, component);
    }
}
