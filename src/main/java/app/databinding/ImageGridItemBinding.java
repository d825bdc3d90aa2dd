/*
 * Binds an existing image grid item view to typed fields. The two image views and three text views
 * are found by id under the root, and the root serves as both container and getRoot(). There is no
 * inflate method here, so callers inflate the layout themselves and pass its root to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class ImageGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NowImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final NowImageView secondaryIcon;

  @NonNull
  public final TextView title;

  private ImageGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull NowImageView icon,
      @NonNull NowImageView secondaryIcon, @NonNull ConstraintLayout container,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order grid_icon, grid_secondary_icon, grid_title, grid_subtitle,
    // grid_caption. The first one returning null stops the chain, and id keeps that value for the
    // exception.
    missingId: {
      id = ViewIds.grid_icon;
      NowImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.grid_secondary_icon;
      NowImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      // container is the root cast and sits between the lookups. It cannot fail on a missing id,
      // only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.grid_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.grid_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.grid_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ImageGridItemBinding((ConstraintLayout) rootView, icon, secondaryIcon, container,
          title, subtitle, caption);
    }
    // Reached only by a break from the block above, so id is always the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
