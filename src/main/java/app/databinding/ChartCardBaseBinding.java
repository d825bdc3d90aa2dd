/*
 * Declares the binding base for a chart card. The LineChart, the divider view and the
 * MaterialCardView are final fields fixed at construction. Two bindable variables hold the theme
 * colours LiveData and the ChartViewModel. A subclass implements setData and setViewModel, and the
 * getters return whatever was last stored, or null before that. This base declares no inflate
 * helpers of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart2.ChartViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import theme.ThemeColors;

/**
 * Base for a chart card: the line chart in its card, above a divider, coloured by the theme.
 * ChartCardBinding supplies the setters and the bindings.
 */
public abstract class ChartCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final LineChart chart;

    @NonNull
    public final View chartDivider;

    @NonNull
    public final MaterialCardView chartCard;

    @Bindable
    protected LiveData<ThemeColors> mData;

    @Bindable
    protected ChartViewModel mViewModel;

    protected ChartCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LineChart chart, View chartDivider, MaterialCardView chartCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.chartDivider = chartDivider;
        this.chartCard = chartCard;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public LiveData<ThemeColors> getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable ChartViewModel viewModel);

    @Nullable
    public ChartViewModel getViewModel() {
        return mViewModel;
    }
}
