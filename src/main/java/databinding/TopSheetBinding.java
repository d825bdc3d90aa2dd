package databinding;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wayfinding sheet's top sheet (read as its root only).
 * Base binding of layout top_sheet; no file inflates it, so it has no Impl.
 */
public abstract class TopSheetBinding extends ViewDataBinding {
    protected TopSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
