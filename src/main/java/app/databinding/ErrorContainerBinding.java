/*
 * Wraps an error container that is already inflated. bind looks up the error TextView under the
 * given root and returns a binding holding both, or throws an exception naming the missing view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding screen's error view, an include of fragment_indoor_map_fentelin.
 */
public final class ErrorContainerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView errorView;

  private ErrorContainerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so the code after the block can name the view when the break is
    // taken.
    missingId: {
      id = R.id.errorView;
      android.widget.TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of any other type fails with a
      // ClassCastException.
      return new ErrorContainerBinding((android.widget.FrameLayout) rootView, errorView);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
