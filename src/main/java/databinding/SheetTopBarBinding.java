package databinding;

import android.view.View;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's top bar: its close button.
 * Base binding of layout bottom_sheet_top_bar; no file inflates it, so it has no Impl.
 */
public abstract class SheetTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    protected SheetTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
