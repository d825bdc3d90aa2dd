package widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/**
 * The search field of a toolbar menu's search item (menu_multiselect names it as the item's action
 * view): AndroidX's SearchView, which the screen casts the action view to and gives its searchable
 * info and query listener.
 */
public class AppSearchView extends SearchView {

  public AppSearchView(Context context) {
    super(context);
  }

  public AppSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
