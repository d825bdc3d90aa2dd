package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowviews.ThemedToolbar;

/**
 * Base for the binding of R.layout.filter_toolbar: the filter screen's toolbar with its title and
 * the action that saves the picked filters.
 */
public abstract class FilterToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView filterNameInput;

  protected FilterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, TextView titleText, TextView filterNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.filterNameInput = filterNameInput;
  }
}
