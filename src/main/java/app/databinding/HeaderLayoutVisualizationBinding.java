/*
 * View binding for the data visualization screen's header that inflates
 * header_layout_visualization and looks up five required children under its LinearLayout root.
 * inflate always inflates without attaching, attaches by hand if asked, and then hands the root to
 * bind. bind checks the ids in a fixed order, builds the object only when every view is present,
 * and otherwise throws with the name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.header_layout_visualization, the data visualization screen's header:
 * its title, the row of chart value cards (or their empty state) and the selected entry's
 * description.
 */
public final class HeaderLayoutVisualizationBinding implements ViewBinding {
  /**
   * This is typed as LinearLayout because bind casts the root to that type, so getRoot can return
   * it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView chartValuesRecyclerView;

  /**
   * A Compose view inside this View-based layout; the same binding holds it next to the classic
   * views.
   */
  @NonNull
  public final ComposeView emptyState;

  @NonNull
  public final TextView description;

  private HeaderLayoutVisualizationBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView title, @NonNull RecyclerView chartValuesRecyclerView, @NonNull ComposeView emptyState,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.title = title;
    this.chartValuesRecyclerView = chartValuesRecyclerView;
    this.emptyState = emptyState;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutVisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, not the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.header_layout_visualization, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutVisualizationBinding bind(@NonNull View rootView) {
    // This tracks the id being looked up, so the message after the block names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById returns null when no view under rootView has this id, which breaks out
      // of the block.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chartValuesRecyclerView;
      RecyclerView chartValuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartValuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ComposeView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of another type makes this
      // cast fail.
      return new HeaderLayoutVisualizationBinding((LinearLayout) rootView, headerLayout, title,
          chartValuesRecyclerView, emptyState, description);
    }
    // Example: if emptyState is absent, id is R.id.emptyState, and its resource name is added to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
