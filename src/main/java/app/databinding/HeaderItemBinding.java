/*
 * Abstract data binding base for a section header in the instance list. It exposes the title view
 * and the bindable themeColors variable. The generated subclass implements setThemeColors, and
 * both inflate overloads lead to inflateInternal with the environment_header_item layout.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for a section header of the instance list (environment_header_item, EnvironmentsAdapter):
 * the section's title.
 */
public abstract class HeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @Bindable
    protected ThemeColors mThemeColors;

    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * This is abstract because only the generated subclass knows which dirty bit to set and how to
     * request the rebind.
     */
    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        // This returns the last value given to setThemeColors, or null before any call.
        return mThemeColors;
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // This uses DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates environment_header_item and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.<HeaderItemBinding>inflateInternal(inflater, app.resources2.R.layout.environment_header_item, root, attachToRoot, component);
    }
}
