/*
 * Holds the six views of the chart_legend layout and the bindable themeColors variable for a
 * legend entry. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and return the concrete binding. The three-argument form passes
 * the default binding component. The subclass setter stores the colours in mThemeColors, which
 * getThemeColors reads back.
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
 * Base for a legend entry of a pie chart: its colour shape (or its pattern when charts are drawn accessibly), its label and its amount. The implementing class supplies setThemeColors and the bindings.
 */
public abstract class ChartLegendBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView amountLabel;

    @NonNull
    public final android.widget.ImageView accessibleLegendShape;

    @NonNull
    public final android.widget.LinearLayout legendContainer;

    @NonNull
    public final android.widget.LinearLayout legendItem;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView legendLabel;

    @NonNull
    public final android.widget.ImageView legendShape;

    /**
     * Protected so the implementing setter can write it. It stays null, and getThemeColors returns
     * null, until a colour set is supplied.
     */
    @Bindable
    protected ThemeColors mThemeColors;

    /**
     * Receives each view already located by the subclass, so the public fields stay fixed for the
     * binding's lifetime. _localFieldCount tells the base class how many observable local fields
     * it tracks.
     */
    protected ChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.mam.ui.views.TextView amountLabel, android.widget.ImageView accessibleLegendShape, android.widget.LinearLayout legendContainer, android.widget.LinearLayout legendItem, com.zennetec.sdk.mam.ui.views.TextView legendLabel, android.widget.ImageView legendShape) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLabel = amountLabel;
        this.accessibleLegendShape = accessibleLegendShape;
        this.legendContainer = legendContainer;
        this.legendItem = legendItem;
        this.legendLabel = legendLabel;
        this.legendShape = legendShape;
    }

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static ChartLegendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartLegendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChartLegendBinding>inflateInternal(inflater, R.layout.chart_legend, root, attachToRoot, component);
    }
}
