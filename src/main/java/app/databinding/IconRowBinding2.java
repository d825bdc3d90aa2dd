/*
 * Binds an icon row: a root ConstraintLayout with start and end image views, plus one bindable
 * ThemeColors model set through an abstract setter. Callers get an instance from the static
 * inflate methods, which inflate the row layout resource and return the binding the library
 * creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

public abstract class IconRowBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @Bindable
    protected ThemeColors model;

    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView startIcon, ImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    public abstract void setModel(@Nullable ThemeColors model);

    @NonNull
    public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers without a custom component can
        // stay on this three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout through the library, which picks the concrete binding class for
        // that layout; attachToRoot follows LayoutInflater rules, so when true the row is added to
        // root.
        return ViewDataBinding.<IconRowBinding2>inflateInternal(inflater, ResourceIdsPrimary.layoutIconRow, root, attachToRoot, component);
    }
}
