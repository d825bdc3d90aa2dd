/*
 * Declares the typed view fields of the indicator_header_item layout and its four bindable
 * variables: a ThemeColors, a dark theme flag and two strings. Subclasses supply the setters, and
 * the plain getters read back whatever those setters stored in the protected fields. The static
 * inflate methods go through the data binding library, so the object returned is that generated
 * subclass.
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

/**
 * Base for a performance analytics header card (VisualizationAdapter2's indicator): the latest score, its change with trend arrow, the dates, and the target and gap.
 */
public abstract class IndicatorHeaderItemBinding extends ViewDataBinding {

    /**
     * Root view of the card, passed in from binding slot 0 by the subclass.
     */
    @NonNull
    public final android.widget.FrameLayout ChartHeaderCard;

    @NonNull
    public final android.widget.ImageView accessibleShape;

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label1;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueTextView;

    @NonNull
    public final android.widget.LinearLayout targetAndGapContainer;

    @NonNull
    public final android.widget.ImageView arrowTextView;

    @NonNull
    public final android.widget.LinearLayout changeDataContainer;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView changeEmptyStateTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView changeTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView fromDateTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView dateTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView targetTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView gapTextView;

    @Bindable
    protected theme.ThemeColors mCustomTheme;

    /**
     * A primitive, so it reads false until set and cannot hold null, unlike the other three
     * variables.
     */
    @Bindable
    protected boolean mIsDarkTheme;

    @Bindable
    protected String mDataSourceLabel;

    @Bindable
    protected String mName;

    /**
     * Called only from subclasses with views already mapped; each reference is kept as given, so
     * the subclass must pass its views in this parameter order and with these types.
     */
    protected IndicatorHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout ChartHeaderCard, android.widget.ImageView accessibleShape, android.widget.ImageView arrow, com.zennetec.sdk.mam.ui.views.TextView label1, com.zennetec.sdk.mam.ui.views.TextView valueTextView, android.widget.LinearLayout targetAndGapContainer, android.widget.ImageView arrowTextView, android.widget.LinearLayout changeDataContainer, com.zennetec.sdk.mam.ui.views.TextView changeEmptyStateTextView, com.zennetec.sdk.mam.ui.views.TextView changeTextView, com.zennetec.sdk.mam.ui.views.TextView fromDateTextView, com.zennetec.sdk.mam.ui.views.TextView dateTextView, com.zennetec.sdk.mam.ui.views.TextView targetTextView, com.zennetec.sdk.mam.ui.views.TextView gapTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChartHeaderCard = ChartHeaderCard;
        this.accessibleShape = accessibleShape;
        this.arrow = arrow;
        this.label1 = label1;
        this.valueTextView = valueTextView;
        this.targetAndGapContainer = targetAndGapContainer;
        this.arrowTextView = arrowTextView;
        this.changeDataContainer = changeDataContainer;
        this.changeEmptyStateTextView = changeEmptyStateTextView;
        this.changeTextView = changeTextView;
        this.fromDateTextView = fromDateTextView;
        this.dateTextView = dateTextView;
        this.targetTextView = targetTextView;
        this.gapTextView = gapTextView;
    }

    /**
     * Abstract so the generated subclass can also set its dirty bit and request a rebind.
     */
    public abstract void setCustomTheme(@Nullable theme.ThemeColors customTheme);

    /**
     * Returns the last value stored, or null before any setter call.
     */
    @Nullable
    public theme.ThemeColors getCustomTheme() {
        return mCustomTheme;
    }

    /**
     * Takes a primitive, so a caller holding a Boolean unboxes it, and a null Boolean would throw.
     */
    public abstract void setIsDarkTheme(boolean isDarkTheme);

    public boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    public abstract void setDataSourceLabel(@Nullable String dataSourceLabel);

    @Nullable
    public String getDataSourceLabel() {
        return mDataSourceLabel;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static IndicatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IndicatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.indicator_header_item and returns its binding; with
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<IndicatorHeaderItemBinding>inflateInternal(inflater, R.layout.indicator_header_item, root, attachToRoot, component);
    }
}
