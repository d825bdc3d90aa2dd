/*
 * Holds the views of the per-filter search layout together with one bindable variable, the
 * theme-colour LiveData, for FilterSearchBindingImpl to act on. The six view fields are final, so
 * they are set once in the constructor and never reassigned. The abstract setState lets the
 * subclass register the LiveData and schedule a rebind, while getState just returns the stored
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.lapism.searchview.widget.SearchView;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.filter_search. The search over one filter's values: the filter's title, the search bar, its back, close and clear buttons, and the container of the value list.
 */
public abstract class FilterSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout filterContainer;

  /**
   * Stays null until setState is called; from then on the subclass colours the title from the
   * LiveData's current value.
   */
  @Bindable
  protected LiveData<ThemeColors> mState;

  protected FilterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      SearchView searchView,
      ImageView backButton,
      ImageView closeButton,
      ImageView clearButton,
      FrameLayout filterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.searchView = searchView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.clearButton = clearButton;
    this.filterContainer = filterContainer;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);

  @Nullable
  public LiveData<ThemeColors> getState() {
    return mState;
  }
}
