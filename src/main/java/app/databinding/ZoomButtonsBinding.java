package app.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The reservation map's zoom buttons.
 * Base binding of layout zoom_buttons; no file inflates it yet, so it has no Impl.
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
}
