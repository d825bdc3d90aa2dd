package databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The route's start row: title, subtitle and distance.
 * Base binding of layout from_container; no file inflates it, so it has no Impl.
 */
public abstract class FromContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView fromTitle;

    @NonNull
    public final TextView fromSubtitle;

    @NonNull
    public final TextView fromDistance;

    protected FromContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView fromTitle,
            TextView fromSubtitle,
            TextView fromDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fromTitle = fromTitle;
        this.fromSubtitle = fromSubtitle;
        this.fromDistance = fromDistance;
    }
}
