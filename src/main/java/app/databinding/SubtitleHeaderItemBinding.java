/*
 * Declares the header card's three id-mapped views and six bindable values: a custom theme, a
 * dark-theme flag, header info, a color index, a name and a total. Each value has an abstract
 * setter left to the subclass and a getter that returns the protected field. The static inflate
 * methods create the binding for R.layout.subtitle_header_item through the default binding
 * component.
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
 * Base for a chart header card with a value, its share of the total and the total line (VisualizationAdapter2's long header with subtitle).
 */
public abstract class SubtitleHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout ChartHeaderCard;

    @NonNull
    public final android.widget.ImageView accessibleShape;

    @NonNull
    public final android.widget.ImageView arrow;

    @Bindable
    protected theme.ThemeColors mCustomTheme;

    /**
     * Primitive fields such as this flag and mColorIndex default to false and 0 until their
     * setters run.
     */
    @Bindable
    protected boolean mIsDarkTheme;

    @Bindable
    protected String mHeaderInfo;

    @Bindable
    protected int mColorIndex;

    @Bindable
    protected String mName;

    @Bindable
    protected String mTotal;

    /**
     * The subclass passes the views in slot order: the card root, then the accessible shape, then
     * the arrow.
     */
    protected SubtitleHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout ChartHeaderCard, android.widget.ImageView accessibleShape, android.widget.ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ChartHeaderCard = ChartHeaderCard;
        this.accessibleShape = accessibleShape;
        this.arrow = arrow;
    }

    /**
     * The setters are abstract so the subclass can set its own dirty bit for each value; the
     * getters only read the fields back.
     */
    public abstract void setCustomTheme(@Nullable theme.ThemeColors customTheme);

    @Nullable
    public theme.ThemeColors getCustomTheme() {
        return mCustomTheme;
    }

    public abstract void setIsDarkTheme(boolean isDarkTheme);

    public boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    public abstract void setHeaderInfo(@Nullable String headerInfo);

    @Nullable
    public String getHeaderInfo() {
        return mHeaderInfo;
    }

    public abstract void setColorIndex(int colorIndex);

    public int getColorIndex() {
        return mColorIndex;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setTotal(@Nullable String total);

    @Nullable
    public String getTotal() {
        return mTotal;
    }

    @NonNull
    public static SubtitleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubtitleHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate variants end here, handing the layout id to inflateInternal.
        return ViewDataBinding.<SubtitleHeaderItemBinding>inflateInternal(inflater, R.layout.subtitle_header_item, root, attachToRoot, component);
    }
}
