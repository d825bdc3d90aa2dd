/*
 * Abstract binding for a panel: the container, header, recycler view and list item label are
 * stored once in the constructor, and storing the ThemeColors item is left to a subclass's
 * setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

/**
 * Base binding of a panel: a header, a list item label and a recycler view, themed by item.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View panelHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView listItem;

  /**
   * Null until a subclass's setItem stores a value.
   */
  @Bindable
  protected ThemeColors item;

  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View panelHeader, RecyclerView recyclerView, TextView listItem) {
    // _localFieldCount is passed on to the base class as the number of fields the subclass
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.panelHeader = panelHeader;
    this.recyclerView = recyclerView;
    this.listItem = listItem;
  }

  public abstract void setItem(@Nullable ThemeColors item);
}
