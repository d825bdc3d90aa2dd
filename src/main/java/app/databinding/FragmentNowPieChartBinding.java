/*
 * Declares the views of the pie chart layout, the chart and the container holding the total and
 * its label, plus the theme-colour input and the inflate entry points for
 * R.layout.fragment_now_pie_chart. The concrete binding supplies setThemeColors and the bindings,
 * and getThemeColors returns what it stored.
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

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the pie and donut visualization (PieChartFragment): the chart and, over its hole, the
 * total and its label. The implementing class supplies setThemeColors and the bindings.
 */
public abstract class FragmentNowPieChartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout centerTextContainer;

    /**
     * Chart view from the MPAndroidChart library, exposed as is; nothing in this class configures
     * it.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView totalCountTv;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView totalLabelTv;

    /**
     * A LiveData so the concrete binding can observe it; null until one is stored.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected FragmentNowPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout centerTextContainer, com.github.mikephil.charting.charts.PieChart pieChart, com.zennetec.sdk.mam.ui.views.TextView totalCountTv, com.zennetec.sdk.mam.ui.views.TextView totalLabelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTextContainer = centerTextContainer;
        this.pieChart = pieChart;
        this.totalCountTv = totalCountTv;
        this.totalLabelTv = totalLabelTv;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static FragmentNowPieChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNowPieChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<FragmentNowPieChartBinding>inflateInternal(inflater, R.layout.fragment_now_pie_chart, root, attachToRoot, component);
    }
}
