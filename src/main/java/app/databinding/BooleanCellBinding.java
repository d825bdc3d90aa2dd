/*
 * Holds the icon and the two text views of an inflated cell_boolean layout. Its inflate methods
 * route through ViewDataBinding.inflateInternal, which creates the concrete binding for that
 * layout.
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
 * Base of the cell_boolean layout's binding: icon, text, title; its variables are .
 */
public abstract class BooleanCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView text;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;


    /**
     * The subclass passes the views it found in the layout, and _localFieldCount is the number of
     * observable fields it watches.
     */
    protected BooleanCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView icon, com.zennetec.sdk.mam.ui.views.TextView text, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
        this.title = title;
    }


    @NonNull
    public static BooleanCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BooleanCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.cell_boolean into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<BooleanCellBinding>inflateInternal(inflater, R.layout.cell_boolean, root, attachToRoot, component);
    }
}
