package databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's message row.
 * Base binding of layout sheet_empty_state; no file inflates it, so it has no Impl.
 */
public abstract class EmptyStateMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyStateMessage;

    protected EmptyStateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyStateMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateMessage = emptyStateMessage;
    }
}
