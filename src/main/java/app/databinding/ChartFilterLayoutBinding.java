/*
 * Wraps the chart filter layout, holding only its ChipGroup. bind finds the ChipGroup child by id
 * and casts the root to HorizontalScrollView. inflate inflates detached, attaches to parent on
 * request, then binds.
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
 * Holds the views of R.layout.chart_filter_layout: the chart report's row of category filter chips, scrolled
 * sideways (the scroll view is the layout's root).
 */
public final class ChartFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private ChartFilterLayoutBinding(@NonNull HorizontalScrollView rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so if the labeled block is left early, the exception message
      // names the resource that was not found.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root is cast only after the ChipGroup is found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ChartFilterLayoutBinding((HorizontalScrollView) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
