package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the scroll-to-top button (layout scroll_to_top) that list screens include over
 * their list.
 */
public abstract class ScrollToTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button;

    protected ScrollToTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
