/*
 * Holds a recycler list and a nested binding for an included toolbar footer, with no bindable
 * variables. The constructor stores both after the base binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFooterBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final ToolbarSimpleBinding footer;

  protected RecyclerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ToolbarSimpleBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.footer = footer;
  }
}
