/*
 * Declares the plain_image binding: the image view and two texts, filled once by the subclass,
 * plus the themeColors variable, which the getter returns as last set. inflate without a component
 * takes the default DataBindingComponent and inflates R.layout.plain_image.
 */
package app.bindings;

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
 * Base of the plain_image layout's binding: nowImageView, subtitle, title; its variables are themeColors.
 */
public abstract class PlainImageBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView nowImageView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    /**
     * Null until set. While it is null the subclass keeps the texts' current colors.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;

    /**
     * The subclass passes the image, subtitle and title in its slot order.
     */
    protected PlainImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.ui.views.NowImageView nowImageView, com.zennetec.sdk.mam.ui.views.TextView subtitle, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nowImageView = nowImageView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The implementation records the change and schedules a rebind.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static PlainImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component on DataBindingUtil may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlainImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through DataBindingUtil and casts the binding to this type.
        return ViewDataBinding.<PlainImageBinding>inflateInternal(inflater, R.layout.plain_image, root, attachToRoot, component);
    }
}
