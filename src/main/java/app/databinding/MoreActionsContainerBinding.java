package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding map's more-actions button, an include of fragment_indoor_map_fentelin.
 */
public final class MoreActionsContainerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageButton moreActionsButton;

  private MoreActionsContainerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageButton moreActionsButton) {
    this.rootView = rootView;
    this.moreActionsButton = moreActionsButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreActionsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreActionsButton;
      android.widget.ImageButton moreActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsButton == null) {
        break missingId;
      }

      return new MoreActionsContainerBinding((android.widget.FrameLayout) rootView, moreActionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
