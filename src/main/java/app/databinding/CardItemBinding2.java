/*
 * Wraps a card_item view tree in typed references, either by inflating the layout first or by
 * binding to an existing root. bind looks up each required child by id in a fixed order and builds
 * the binding only if every one is found. Otherwise it reports the first missing id by its
 * resource name. contentLayout and the private rootView are both the root itself, so getRoot() and
 * contentLayout return the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final NowImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull NowImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so layout params still come from parent. The view is
    // attached, if at all, only by the explicit addView below, after which bind runs on the new
    // root.
    View root = inflater.inflate(ResourceIdsPrimary.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    int id;
    // This labelled block sends any failed lookup to the exception code after it, while a complete
    // set returns from inside. Reaching the end of the block therefore always means a view was
    // missing.
    missingId: {
      // The root itself serves as contentLayout, so this is a cast rather than a lookup and can
      // never take the missing-view path. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, on break, it still holds the id that failed.
      // For example, if card_icon is absent, the divider check passes, id becomes card_icon, and
      // the message names that resource.
      id = ViewIds.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      NowImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.card_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.card_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      return new CardItemBinding2((ConstraintLayout) rootView, contentLayout, divider, icon, title,
          subtitle, caption, footerDivider);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
