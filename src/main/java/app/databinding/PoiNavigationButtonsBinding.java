package app.databinding;

import android.view.View;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The places list's page buttons.
 * Base binding of layout poi_navigation_buttons; no file inflates it, so it has no Impl.
 */
public abstract class PoiNavigationButtonsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton previousButton;

    protected PoiNavigationButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton nextButton,
            ImageButton previousButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }
}
