/*
 * Wraps an inflated category filter row and checks at bind time that its chip group is present.
 * inflate always inflates detached and adds the root itself only when asked. bind looks up the
 * chip group by id and reuses the root as the scroll view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the views of R.layout.categories_filter_control: the row of a chart's category filter
 * chips, scrolled sideways (the scroll view is the layout's root).
 */
public final class CategoriesFilterControlBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup filtersChipGroup;

  @NonNull
  public final HorizontalScrollView filtersScrollview;

  private CategoriesFilterControlBinding(@NonNull HorizontalScrollView rootView, @NonNull ChipGroup filtersChipGroup,
      @NonNull HorizontalScrollView filtersScrollview) {
    this.rootView = rootView;
    this.filtersChipGroup = filtersChipGroup;
    this.filtersScrollview = filtersScrollview;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFilterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the row's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.categories_filter_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFilterControlBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception for the id
    // that was not found.
    missingId: {
      id = R.id.filtersChipGroup;
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      // The root itself is the scroll view, so both fields refer to the same object; a root of any
      // other type fails this cast.
      HorizontalScrollView filtersScrollview = (HorizontalScrollView) rootView;

      return new CategoriesFilterControlBinding((HorizontalScrollView) rootView, filtersChipGroup, filtersScrollview);
    }
    // The exception message gives the absent view's id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
