package databinding;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The navigation header above the wayfinding sheet.
 * Base binding of layout header_section; no file inflates it, so it has no Impl.
 */
public abstract class HeaderSectionBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;

    protected HeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}
