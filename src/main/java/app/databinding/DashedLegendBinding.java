/*
 * Declares the five views of a chart legend entry and its one bindable value for a subclass to
 * bind. The constructor stores the accessible shape, container, item, label and shape views
 * already found. setThemeColors is left to the subclass, and getThemeColors returns what it
 * stored. Both inflate overloads go through inflateInternal with the dashed_legend layout.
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
 * Base for a legend entry of a line chart: its line shape (or its dash pattern when charts are drawn accessibly) and its label. The implementing class supplies setThemeColors and the bindings.
 */
public abstract class DashedLegendBinding extends ViewDataBinding {

    /**
     * A second shape view beside legendShape; this class does not decide which of the two is
     * shown.
     */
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
     * A plain ThemeColors rather than LiveData, so nothing observes it; a colour change reaches
     * the views only when setThemeColors is called again.
     */
    @Bindable
    protected ThemeColors mThemeColors;

    protected DashedLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView accessibleLegendShape, android.widget.LinearLayout legendContainer, android.widget.LinearLayout legendItem, com.zennetec.sdk.mam.ui.views.TextView legendLabel, android.widget.ImageView legendShape) {
        super(_bindingComponent, _root, _localFieldCount);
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
    public static DashedLegendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashedLegendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to DashedLegendBinding, so a layout yielding another binding type
        // makes this call throw ClassCastException.
        return ViewDataBinding.<DashedLegendBinding>inflateInternal(inflater, R.layout.dashed_legend, root, attachToRoot, component);
    }
}
