package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the loader row of the notification list (loader_item): no variables and no
 * views besides its root.
 */
public abstract class LoaderItemBinding extends ViewDataBinding {

  protected LoaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
