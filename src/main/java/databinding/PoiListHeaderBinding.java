package databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The point-of-interest list's header: title, subtitle and count.
 * Base binding of layout poi_list_header; no file inflates it, so it has no Impl.
 */
public abstract class PoiListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView listTitle;

    @NonNull
    public final TextView listSubtitle;

    @NonNull
    public final TextView listCount;

    protected PoiListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView listTitle,
            TextView listSubtitle,
            TextView listCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.listCount = listCount;
    }
}
