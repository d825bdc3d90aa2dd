package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the actions bottom sheet (layout actions_bottom_sheet): the container the
 * sheet's buttons are added to.
 */
public abstract class ActionsBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonContainer;

    protected ActionsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }
}
