/*
 * Finds the map buttons' required children under a given root view and wraps them, binding the
 * zoom include through its own binding. If a child is missing, it fails with an exception naming
 * the missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding map's buttons: zoom and my location, an include of fragment_indoor_map_fentelin.
 */
public final class MapButtonsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final ZoomButtonsBinding zoomButtons;

  @NonNull
  public final android.widget.ImageButton locationButton;

  private MapButtonsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ZoomButtonsBinding zoomButtons, @NonNull android.widget.ImageButton locationButton) {
    this.rootView = rootView;
    this.zoomButtons = zoomButtons;
    this.locationButton = locationButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each required child is looked up by id in order, and id holds the one being sought. On the
   * first miss, the labelled break jumps to the exception, which names that id's resource.
   */
  @NonNull
  public static MapButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoomButtons;
      View zoomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonsView == null) {
        break missingId;
      }
      // The zoom include is bound before locationButton is checked, so a missing zoom child is
      // reported first.
      ZoomButtonsBinding zoomButtons = ZoomButtonsBinding.bind(zoomButtonsView);
      id = R.id.locationButton;
      android.widget.ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      return new MapButtonsBinding((android.widget.LinearLayout) rootView, zoomButtons, locationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
