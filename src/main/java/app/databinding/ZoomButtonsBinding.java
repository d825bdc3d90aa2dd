package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding map's zoom buttons, an include of fragment_indoor_map_fentelin.
 */
public final class ZoomButtonsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton zoomInButton;

  @NonNull
  public final android.widget.ImageButton zoomOutButton;

  private ZoomButtonsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton zoomInButton, @NonNull android.widget.ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoomInButton;
      android.widget.ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }
      id = R.id.zoomOutButton;
      android.widget.ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      return new ZoomButtonsBinding((android.widget.LinearLayout) rootView, zoomInButton, zoomOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
