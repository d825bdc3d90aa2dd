package databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A sheet's action bar: back button and title.
 * Base binding of layout sheet_action_bar; no file inflates it, so it has no Impl.
 */
public abstract class SheetActionBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleView;

    protected SheetActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
    }
}
