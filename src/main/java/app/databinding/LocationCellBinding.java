/*
 * Holds the four views of cell_location for a data binding that declares no variables, and
 * inflates that layout into a binding of this type. A subclass maps the views and passes them to
 * the constructor, which keeps them as final fields.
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
 * Base of the cell_location layout's binding: mapContainer, mapView, titleView, valueView; it has no variables.
 */
public abstract class LocationCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout mapContainer;

    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;

    /**
     * Stores the views the subclass found during mapping, and passes the local field count through
     * to ViewDataBinding.
     */
    protected LocationCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout mapContainer,
        com.google.android.gms.maps.MapView mapView,
        com.zennetec.sdk.mam.ui.views.TextView titleView,
        com.zennetec.sdk.mam.ui.views.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
        this.mapView = mapView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers need not supply one.
     */
    @NonNull
    public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cell_location, attaching it to root when attachToRoot is true,
        // and returns the binding created for that layout.
        return ViewDataBinding.<LocationCellBinding>inflateInternal(inflater, R.layout.cell_location, root, attachToRoot, component);
    }
}
