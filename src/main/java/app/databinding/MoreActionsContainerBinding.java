package app.databinding;

import android.view.View;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The reservation map's legend button.
 * Base binding of layout more_actions_container; no file inflates it yet, so it has no Impl.
 */
public abstract class MoreActionsContainerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton legendButton;

    protected MoreActionsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton legendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legendButton = legendButton;
    }
}
