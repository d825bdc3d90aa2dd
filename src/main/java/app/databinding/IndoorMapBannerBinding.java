/*
 * Finds the banner's text view and button under a given root and wraps them with that root as a
 * LinearLayout. If either child is absent, bind throws instead of returning a binding with null
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Plain view binding for the wayfinding map's banner: its text and button, an include of fragment_indoor_map_fentelin.
 */
public final class IndoorMapBannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView bannerText;

  @NonNull
  public final android.widget.Button bannerButton;

  private IndoorMapBannerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView bannerText, @NonNull android.widget.Button bannerButton) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.bannerButton = bannerButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorMapBannerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the code after the labelled block can name the
    // missing child. For example, if bannerText is found but bannerButton is not, id is
    // R.id.bannerButton when the block is left.
    int id;
    missingId: {
      id = R.id.bannerText;
      android.widget.TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }
      id = R.id.bannerButton;
      android.widget.Button bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, even though both children were found.
      return new IndoorMapBannerBinding((android.widget.LinearLayout) rootView, bannerText, bannerButton);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
