/*
 * Wraps the filter-mode layout in a typed holder: a LinearLayout root holding the intersection and
 * union image views. inflate never lets the inflater attach the view; when asked, it adds the view
 * to the parent itself and then calls bind. bind looks up both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * View binding of R.layout.view_filter_mode: the intersection and union buttons.
 */
public final class FilterModeSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView intersection;

  @NonNull
  public final ImageView union;

  private FilterModeSwitcherBinding(@NonNull LinearLayout rootView, @NonNull ImageView intersection,
      @NonNull ImageView union) {
    this.rootView = rootView;
    this.intersection = intersection;
    this.union = union;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterModeSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_filter_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterModeSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id, so one throw below covers both views.
    missingId: {
      id = R.id.intersection;
      ImageView intersection = ViewBindings.findChildViewById(rootView, id);
      if (intersection == null) {
        break missingId;
      }

      id = R.id.union;
      ImageView union = ViewBindings.findChildViewById(rootView, id);
      if (union == null) {
        break missingId;
      }

      // The cast makes a root of any other type throw ClassCastException.
      return new FilterModeSwitcherBinding((LinearLayout) rootView, intersection, union);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
