/*
 * Declares the views and bindable values of the bar chart card layout and leaves their setters to
 * a subclass that turns them into view updates. The inflate methods create the binding through
 * ViewDataBinding.inflateInternal for R.layout.row_visualization_bar. The constructor receives the
 * views the subclass has already located. mThemeColors and mIsDark hold whatever the setters last
 * stored, and the getters return them unchanged.
 */
package databinding;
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
 * Base for the data visualization section's bar chart card: its title, the chart with its legend and an error text. The holder binds the theme colours and whether the theme is dark.
 */
public abstract class BarChartBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and points at a view inside the inflated
     * layout, so callers reach the chart and its legend list directly.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView barChartCard;
    @NonNull
    public final android.widget.LinearLayout barChartContainer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView barChartTitle;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendsBarChartRecyclerView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;
    /**
     * Protected so the subclass setters can store the value before scheduling a rebind; null until
     * setThemeColors is called.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected Boolean mIsDark;
    protected BarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView barChartCard, android.widget.LinearLayout barChartContainer, com.zennetec.sdk.mam.ui.views.TextView barChartTitle, com.github.mikephil.charting.charts.BarChart barChart, androidx.recyclerview.widget.RecyclerView legendsBarChartRecyclerView, com.zennetec.sdk.mam.ui.views.TextView errorMessageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChartCard = barChartCard;
        this.barChartContainer = barChartContainer;
        this.barChartTitle = barChartTitle;
        this.barChart = barChart;
        this.legendsBarChartRecyclerView = legendsBarChartRecyclerView;
        this.errorMessageView = errorMessageView;
    }

    /**
     * Implemented by the subclass, which stores the value and marks it for the next binding pass.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setIsDark(@Nullable Boolean isDark);

    @Nullable
    public Boolean getIsDark() {
        return mIsDark;
    }

    /**
     * Uses the default binding component, then continues in the four-argument overload.
     */
    @NonNull
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BarChartBinding>inflateInternal(inflater, R.layout.row_visualization_bar, root, attachToRoot, component);
    }
}
