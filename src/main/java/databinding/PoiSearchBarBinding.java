package databinding;

import android.view.View;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The point-of-interest list's search field.
 * Base binding of layout poi_search_bar; no file inflates it, so it has no Impl.
 */
public abstract class PoiSearchBarBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;

    protected PoiSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
    }
}
