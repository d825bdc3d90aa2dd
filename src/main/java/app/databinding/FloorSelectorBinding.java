/*
 * Looks up the floor selector's five child views by id under a LinearLayout root and wraps them in
 * an immutable holder. Because the constructor is private, bind is the only way to build one. The
 * lookups run in a fixed order inside a labelled block. The first lookup that finds nothing breaks
 * out of the block, so a single error path after it can report that id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding map's floor selector (one floor's name, or the current floor between previous/next buttons), an include of fragment_indoor_map_fentelin.
 */
public final class FloorSelectorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView singleFloorLabel;

  @NonNull
  public final android.widget.TextView currentFloorText;

  @NonNull
  public final android.widget.LinearLayout doubleFloorButtons;

  @NonNull
  public final android.widget.ImageButton buttonLeft;

  @NonNull
  public final android.widget.ImageButton buttonRight;

  private FloorSelectorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView singleFloorLabel, @NonNull android.widget.TextView currentFloorText, @NonNull android.widget.LinearLayout doubleFloorButtons, @NonNull android.widget.ImageButton buttonLeft, @NonNull android.widget.ImageButton buttonRight) {
    this.rootView = rootView;
    this.singleFloorLabel = singleFloorLabel;
    this.currentFloorText = currentFloorText;
    this.doubleFloorButtons = doubleFloorButtons;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorSelectorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.singleFloorLabel;
      // findChildViewById returns null when no descendant of the root has this id, which triggers
      // the break below.
      android.widget.TextView singleFloorLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleFloorLabel == null) {
        break missingId;
      }
      id = R.id.currentFloorText;
      android.widget.TextView currentFloorText = ViewBindings.findChildViewById(rootView, id);
      if (currentFloorText == null) {
        break missingId;
      }
      id = R.id.doubleFloorButtons;
      android.widget.LinearLayout doubleFloorButtons = ViewBindings.findChildViewById(rootView, id);
      if (doubleFloorButtons == null) {
        break missingId;
      }
      id = R.id.buttonLeft;
      android.widget.ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }
      id = R.id.buttonRight;
      android.widget.ImageButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of another type fails here
      // with a ClassCastException rather than the error below.
      return new FloorSelectorBinding((android.widget.LinearLayout) rootView, singleFloorLabel, currentFloorText, doubleFloorButtons, buttonLeft, buttonRight);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
