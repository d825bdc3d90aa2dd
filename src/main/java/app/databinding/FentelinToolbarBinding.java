/*
 * Wraps an already inflated toolbar view. bind looks up the back button under the given root and
 * returns a binding holding both views, or throws when the button is absent. The binding holds no
 * state beyond these two view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding screen's toolbar (its back button), an include of fragment_indoor_map_fentelin.
 */
public final class FentelinToolbarBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  private FentelinToolbarBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FentelinToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a FrameLayout fails here with ClassCastException.
      return new FentelinToolbarBinding((android.widget.FrameLayout) rootView, backButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
