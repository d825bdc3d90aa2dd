/*
 * Holds the seven views of the homepage donut chart card and two bindable variables, and builds
 * the binding by inflating R.layout.donut_chart through ViewDataBinding.inflateInternal.
 * setThemeModel and setIsDarkTheme are abstract, so how the theme and the dark flag reach the
 * card, chart, texts and legend is up to the implementing class. The getters return the last
 * stored value, or null before any setter has run.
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
import theme.ThemeColors;

/**
 * Base for the homepage's donut chart card: its title, the chart, its label, the legend and an error text. The implementing class supplies setThemeModel, setIsDarkTheme and the bindings.
 */
public abstract class DonutChartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.google.android.material.card.MaterialCardView donutCard;

    /**
     * The chart is the charting library's PieChart; no variable in this class carries its data.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart donutChart;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView donutChartTitle;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView donutLabelView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendRecycler;

    @Bindable
    protected ThemeColors mThemeModel;

    @Bindable
    protected Boolean mIsDarkTheme;

    protected DonutChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout container, com.google.android.material.card.MaterialCardView donutCard, com.github.mikephil.charting.charts.PieChart donutChart, com.zennetec.sdk.mam.ui.views.TextView donutChartTitle, com.zennetec.sdk.mam.ui.views.TextView donutLabelView, com.zennetec.sdk.mam.ui.views.TextView errorMessageView, androidx.recyclerview.widget.RecyclerView legendRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.donutCard = donutCard;
        this.donutChart = donutChart;
        this.donutChartTitle = donutChartTitle;
        this.donutLabelView = donutLabelView;
        this.errorMessageView = errorMessageView;
        this.legendRecycler = legendRecycler;
    }

    public abstract void setThemeModel(@Nullable ThemeColors themeModel);

    @Nullable
    public ThemeColors getThemeModel() {
        return mThemeModel;
    }

    public abstract void setIsDarkTheme(@Nullable Boolean isDarkTheme);

    @Nullable
    public Boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    @NonNull
    public static DonutChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DonutChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot adds the inflated card to root only when a root is given.
        return ViewDataBinding.<DonutChartBinding>inflateInternal(inflater, R.layout.donut_chart, root, attachToRoot, component);
    }
}
