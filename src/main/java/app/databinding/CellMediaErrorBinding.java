/*
 * Abstract base for the binding of the error view shown in place of a media cell's content,
 * holding its error container and a bindable theme. Its static inflate methods inflate the
 * video_unavailable_view layout through the data binding library, which creates the concrete
 * binding for that layout. Subclasses implement setTheme.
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
 * Base of the video_unavailable_view layout's binding (the error shown in place of a media cell's content): errorContainer; its variables are theme.
 */
public abstract class CellMediaErrorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout errorContainer;

    @Bindable
    protected theme.ThemeColors mTheme;

    protected CellMediaErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout errorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
    }

    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        return mTheme;
    }

    @NonNull
    public static CellMediaErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellMediaErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This works like the three-argument form but takes an explicit component for binding
        // adapters.
        return ViewDataBinding.<CellMediaErrorBinding>inflateInternal(inflater, R.layout.video_unavailable_view, root, attachToRoot, component);
    }
}
