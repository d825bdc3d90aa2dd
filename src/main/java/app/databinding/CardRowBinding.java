/*
 * Plain view binding for a card row: bind looks up six required child views by id under the given
 * root and keeps them in final fields, with the root cast to ConstraintLayout. The lookups run in
 * a fixed order, and the first one that finds nothing ends the search with a NullPointerException
 * naming that id's resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NowImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout footerLayout;

  private CardRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull NowImageView iconView, @NonNull TextView subtitleView,
      @NonNull ConstraintLayout bodyLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.bodyLayout = bodyLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding the first missing view; for example, with card_title present and card_icon
    // absent, the message names card_icon.
    missingId: {
      id = ViewIds.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      NowImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.card_body;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.card_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CardRowBinding((ConstraintLayout) rootView, titleView, iconView, subtitleView,
          bodyLayout, cardView, footerLayout);
    }
    // getResourceName gives the full package:type/entry name of the id, which keeps the error
    // message readable; it throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
