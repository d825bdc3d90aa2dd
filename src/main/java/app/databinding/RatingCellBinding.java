/*
 * Base class for the cell_rating binding. It keeps the icon holder and title views that a subclass
 * passes to the constructor, and it holds the theme colours that the subclass's setThemeColors
 * stores. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument one, which inflates R.layout.cell_rating and returns its binding.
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
 * Base of the cell_rating layout's binding: iconHolder, titleView; its variables are themeColors.
 */
public abstract class RatingCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout iconHolder;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    /**
     * Written only through the subclass's setThemeColors, so getThemeColors returns null until
     * then.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;

    protected RatingCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout iconHolder, com.zennetec.sdk.mam.ui.views.TextView titleView) {
        // _localFieldCount is the number of observed fields that the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconHolder = iconHolder;
        this.titleView = titleView;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static RatingCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that have no DataBindingComponent get the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RatingCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view is not added to root.
        return ViewDataBinding.<RatingCellBinding>inflateInternal(inflater, R.layout.cell_rating, root, attachToRoot, component);
    }
}
