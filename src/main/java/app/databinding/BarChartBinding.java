/*
 * Declares the typed binding of the bar_chart layout: five final views set by the subclass
 * constructor, plus the theme colors and the dark-theme flag, which the subclass setters store and
 * the getters return. The inflate overloads hand the layout to the data binding runtime and cast
 * the binding it creates.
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
 * Base for the homepage's bar chart card: its title, the chart, the legend and an error text. The implementing class supplies setThemeModel, setIsDarkTheme and the bindings.
 */
public abstract class BarChartBinding extends ViewDataBinding {

    /**
     * The layout's root view: the subclass fills it from slot 0.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView barChartCard;

    /**
     * The binding only holds the chart; no binding expression sets its data.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView barChartTitle;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

    /**
     * Legend list; no binding expression sets its adapter or items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendRecycler;

    @Bindable
    protected ThemeColors mThemeModel;

    /**
     * Boxed, so null can stand for a value never set.
     */
    @Bindable
    protected Boolean mIsDarkTheme;

    protected BarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView barChartCard, com.github.mikephil.charting.charts.BarChart barChart, com.zennetec.sdk.mam.ui.views.TextView barChartTitle, com.zennetec.sdk.mam.ui.views.TextView errorMessageView, androidx.recyclerview.widget.RecyclerView legendRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChartCard = barChartCard;
        this.barChart = barChart;
        this.barChartTitle = barChartTitle;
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
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the process-wide default component kept by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if bar_chart maps to a subclass of this type.
        return ViewDataBinding.<BarChartBinding>inflateInternal(inflater, R.layout.bar_chart, root, attachToRoot, component);
    }
}
