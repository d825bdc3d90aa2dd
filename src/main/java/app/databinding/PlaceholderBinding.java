package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the instance list's section footer (EnvironmentsAdapter.PlaceholderViewHolder): the
 * list has no footers, so nothing binds or inflates it.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {

    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
