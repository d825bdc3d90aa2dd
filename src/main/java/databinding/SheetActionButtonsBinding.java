package databinding;

import android.view.View;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's action bar and its main button.
 * Base binding of layout sheet_action_buttons; no file inflates it, so it has no Impl.
 */
public abstract class SheetActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final SheetActionBarBinding actionBar;

    @NonNull
    public final Button button;

    protected SheetActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SheetActionBarBinding actionBar,
            Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.button = button;
    }
}
