/*
 * Declares the view fields and two bindable inputs of the row_chart_line layout, plus static
 * inflate helpers. The inputs are a theme model and a boxed enabled flag. The inflate methods hand
 * the layout id to inflateInternal, and the resulting concrete binding passes the seven views to
 * the protected constructor. The setters are left abstract, and the getters return the last stored
 * values.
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
 * Base for the homepage's line chart card (row_chart_line): a header with its title, the chart, the legend and an error text. The implementing class (RowChartLineBinding) supplies setThemeModel, setIsEnabled and the bindings.
 */
public abstract class LineChartCardBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView lineChartCard;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.LinearLayout titleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView lineChartTitle;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;

    @Nullable
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView errorMessageView;

    @Bindable
    protected ThemeColors mThemeModel;

    /**
     * Boxed, so it can be null as well as true or false; getIsEnabled returns null until
     * setIsEnabled is called.
     */
    @Bindable
    protected Boolean mIsEnabled;

    /**
     * Stores each view once; the field count is the number of observable slots the concrete
     * binding will register.
     */
    protected LineChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView lineChartCard, android.widget.LinearLayout container, android.widget.LinearLayout titleView, com.zennetec.sdk.mam.ui.views.TextView lineChartTitle, com.github.mikephil.charting.charts.LineChart lineChart, androidx.recyclerview.widget.RecyclerView listView, com.zennetec.sdk.mam.ui.views.TextView errorMessageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChartCard = lineChartCard;
        this.container = container;
        this.titleView = titleView;
        this.lineChartTitle = lineChartTitle;
        this.lineChart = lineChart;
        this.listView = listView;
        this.errorMessageView = errorMessageView;
    }

    public abstract void setThemeModel(@Nullable ThemeColors themeModel);

    @Nullable
    public ThemeColors getThemeModel() {
        return mThemeModel;
    }

    /**
     * Takes a Boolean, so null is an accepted argument distinct from false.
     */
    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    @Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    @NonNull
    public static LineChartCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LineChartCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_chart_line and returns the binding built for it, cast to
        // this base type.
        return ViewDataBinding.<LineChartCardBinding>inflateInternal(inflater, R.layout.row_chart_line, root, attachToRoot, component);
    }
}
