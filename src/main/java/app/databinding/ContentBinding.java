/*
 * Binds a card layout's child views to typed fields in one pass. The static bind method looks up
 * each required child by its resource ID, wraps the three included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. The root view is cast to
 * CardView and stored both as the root and as the card field. If any lookup returns null, bind
 * stops at that first missing ID and throws with its resource name, so a binding that is returned
 * has every field set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ViewIds;

public final class ContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as card, because bind passes the cast root view for
   * both.
   */
  @NonNull
  private final CardView root;

  /**
   * Wraps the included header layout and is built by HeaderBinding.bind from the view found under
   * the header ID.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final NestedRecyclerView recycler;

  @NonNull
  public final View divider;

  /**
   * Wraps the included footer layout and is built by ButtonRowBinding.bind.
   */
  @NonNull
  public final ButtonRowBinding footerBinding;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text;

  /**
   * Wraps the included layout found under the empty ID and is built by ImageGridItemBinding.bind.
   */
  @NonNull
  public final ImageGridItemBinding emptyBinding;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView badge;

  /**
   * Private, so instances come only from bind, which checks every looked-up argument for null
   * before calling it.
   */
  private ContentBinding(@NonNull CardView root, @NonNull HeaderBinding headerBinding,
      @NonNull CardView card, @NonNull ConstraintLayout container, @NonNull Barrier barrier,
      @NonNull ImageView avatar, @NonNull ConstraintLayout content, @NonNull ImageView arrow,
      @NonNull NestedRecyclerView recycler, @NonNull View divider,
      @NonNull ButtonRowBinding footerBinding, @NonNull AppCompatImageView action,
      @NonNull ConstraintLayout panel, @NonNull ConstraintLayout section,
      @NonNull FrameLayout frame, @NonNull TextView text,
      @NonNull ImageGridItemBinding emptyBinding, @NonNull Space spacer,
      @NonNull ImageView badge) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.card = card;
    this.container = container;
    this.barrier = barrier;
    this.avatar = avatar;
    this.content = content;
    this.arrow = arrow;
    this.recycler = recycler;
    this.divider = divider;
    this.footerBinding = footerBinding;
    this.action = action;
    this.panel = panel;
    this.section = section;
    this.frame = frame;
    this.text = text;
    this.emptyBinding = emptyBinding;
    this.spacer = spacer;
    this.badge = badge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error message names the view
    // that was missing.
    int id;
    // Labeled block: any break skips the return at the end and falls through to the throw below,
    // which replaces a chain of nested ifs.
    missingId: {
      id = ViewIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included header gets its own binding object, but only after its view has been found.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      // The card needs no lookup because it is the root itself; a root that is not a CardView
      // fails here with a ClassCastException rather than the missing-ID message.
      CardView card = (CardView) rootView;

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      NestedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Like the header, the footer include is wrapped only after its view passes the null check.
      ButtonRowBinding binding_footerBinding = ButtonRowBinding.bind(footerBinding);

      id = ViewIds.action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = ViewIds.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ViewIds.section;
      ConstraintLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.empty;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // The third included layout is wrapped in the same way, from the view found under the empty
      // ID.
      ImageGridItemBinding binding_emptyBinding = ImageGridItemBinding.bind(emptyBinding);

      id = ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again and passed as both root and
      // card.
      return new ContentBinding((CardView) rootView, binding_headerBinding, card, container,
          barrier, avatar, content, arrow, recycler, divider, binding_footerBinding, action, panel, section, frame,
          text, binding_emptyBinding, spacer, badge);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
