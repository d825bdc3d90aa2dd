package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the reference list screen's toolbar (toolbar_reference_list, ListScreenBinding's
 * searchBar): the toolbar the screen sets as its action bar, its title and its back button.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton navigationButton, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationButton = navigationButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
