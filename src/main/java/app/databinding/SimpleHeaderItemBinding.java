/*
 * An abstract data binding for the simple header item layout: a FrameLayout card and two image
 * views. It has four bindable inputs: a ThemeColors, a dark-theme flag, a CategoryEntryLabel and a
 * name. A subclass implements each setter, and each getter returns its field as it was last
 * assigned. The static inflate helpers inflate R.layout.simple_header_item, the shorter one with
 * the app-wide default DataBindingComponent.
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
 * Base for a chart header card showing one value (VisualizationAdapter2's simple header): the card, its pattern shape and its navigation arrow.
 */
public abstract class SimpleHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout ChartHeaderCard;

    @NonNull
    public final android.widget.ImageView accessibleShape;

    @NonNull
    public final android.widget.ImageView arrow;

    @Bindable
    protected theme.ThemeColors mCustomTheme;

    /**
     * A primitive boolean, so unlike the other inputs it starts false and can never be null.
     */
    @Bindable
    protected boolean mIsDarkTheme;

    @Bindable
    protected app.chart2.CategoryEntryLabel mHeaderInfo;

    @Bindable
    protected String mName;

    protected SimpleHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout ChartHeaderCard, android.widget.ImageView accessibleShape, android.widget.ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChartHeaderCard = ChartHeaderCard;
        this.accessibleShape = accessibleShape;
        this.arrow = arrow;
    }

    public abstract void setCustomTheme(@Nullable theme.ThemeColors customTheme);

    @Nullable
    public theme.ThemeColors getCustomTheme() {
        return mCustomTheme;
    }

    public abstract void setIsDarkTheme(boolean isDarkTheme);

    public boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    public abstract void setHeaderInfo(@Nullable app.chart2.CategoryEntryLabel headerInfo);

    @Nullable
    public app.chart2.CategoryEntryLabel getHeaderInfo() {
        return mHeaderInfo;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, which is null when none
        // is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<SimpleHeaderItemBinding>inflateInternal(inflater, R.layout.simple_header_item, root, attachToRoot, component);
    }
}
