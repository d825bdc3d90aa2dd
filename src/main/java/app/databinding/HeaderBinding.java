/*
 * View binding for the content card's header that finds seven required child views by id and holds
 * them in public final fields. bind checks the ids one at a time in a fixed order and builds the
 * object only when all seven views are found. On the first id it cannot find, it turns that id
 * into its resource name and throws a NullPointerException that names the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the content card's header (ContentBinding's header include): the
 * wayfinding bottom sheet's buttons (get directions, view steps/map, start/end, the template's
 * action buttons).
 */
public final class HeaderBinding implements ViewBinding {
  /**
   * This is the view bind was given; getRoot returns it as it is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.Button getDirectionsButton;

  @NonNull
  public final android.widget.Button viewStepsButton;

  @NonNull
  public final android.widget.Button viewMapButton;

  @NonNull
  public final android.widget.Button directionsButton;

  @NonNull
  public final android.widget.LinearLayout actionButtonsContainer;

  @NonNull
  public final android.widget.Button customActionButton;

  /**
   * This field is an ImageButton, unlike the other single controls here, which are plain Buttons.
   */
  @NonNull
  public final android.widget.ImageButton moreCustomActionsButton;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private HeaderBinding(@NonNull View rootView, @NonNull android.widget.Button getDirectionsButton, @NonNull android.widget.Button viewStepsButton, @NonNull android.widget.Button viewMapButton, @NonNull android.widget.Button directionsButton, @NonNull android.widget.LinearLayout actionButtonsContainer, @NonNull android.widget.Button customActionButton, @NonNull android.widget.ImageButton moreCustomActionsButton) {
    this.rootView = rootView;
    this.getDirectionsButton = getDirectionsButton;
    this.viewStepsButton = viewStepsButton;
    this.viewMapButton = viewMapButton;
    this.directionsButton = directionsButton;
    this.actionButtonsContainer = actionButtonsContainer;
    this.customActionButton = customActionButton;
    this.moreCustomActionsButton = moreCustomActionsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // This holds the id being checked, so the code after the block can report which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block. Control then reaches the throw with id still
    // set to the failing view.
    missingId: {
      id = R.id.getDirectionsButton;
      // findChildViewById searches the views under rootView and returns null when no view there
      // has this id.
      android.widget.Button getDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsButton == null) {
        break missingId;
      }
      id = R.id.viewStepsButton;
      android.widget.Button viewStepsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStepsButton == null) {
        break missingId;
      }
      id = R.id.viewMapButton;
      android.widget.Button viewMapButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapButton == null) {
        break missingId;
      }
      id = R.id.directionsButton;
      android.widget.Button directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }
      id = R.id.actionButtonsContainer;
      android.widget.LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }
      id = R.id.customActionButton;
      android.widget.Button customActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionButton == null) {
        break missingId;
      }
      id = R.id.moreCustomActionsButton;
      android.widget.ImageButton moreCustomActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomActionsButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new HeaderBinding(rootView, getDirectionsButton, viewStepsButton, viewMapButton, directionsButton, actionButtonsContainer, customActionButton, moreCustomActionsButton);
    }
    // Example: if viewStepsButton is absent, id still equals R.id.viewStepsButton, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, not as a null return, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
