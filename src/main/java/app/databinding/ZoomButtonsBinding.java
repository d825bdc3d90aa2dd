/*
 * Declares the view holder for the zoom_buttons layout. The constructor receives the container and
 * both zoom buttons, already found in the inflated tree, and stores them as final fields. bind
 * attaches a binding to an existing root view through the data binding library's default
 * component.
 */
package app.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The map's zoom buttons (layout zoom_buttons, included by the reservation and wayfinding screens).
 */
public abstract class ZoomButtonsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout zoomButtonsContainer;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    protected ZoomButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout zoomButtonsContainer,
            ImageButton zoomInButton,
            ImageButton zoomOutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomButtonsContainer = zoomButtonsContainer;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    @NonNull
    public static ZoomButtonsBinding bind(@NonNull View view) {
        // Passes the layout id along with the view so that the library returns the binding made
        // for zoom_buttons. The cast relies on that binding being a subtype of this class.
        return (ZoomButtonsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zoom_buttons);
    }
}
