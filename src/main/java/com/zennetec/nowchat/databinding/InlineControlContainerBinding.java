/*
 * Binds the inline_control_container layout, rooted in a RelativeLayout, to five required child
 * views: a FrameLayout, an ImageView, a ComposeView, a date text view and a LinearLayout for
 * control content. inflate and bind share one path: inflate inflates without attaching, adds the
 * root to parent if asked, and then calls bind. bind resolves the children in a fixed order and
 * throws, naming the first missing ID.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * bind requires both avatarImageView and composeAvatarView to be present, and fails if either is
   * missing.
   */
  @NonNull
  public final ComposeView composeAvatarView;

  @NonNull
  public final TextView dateTextView;

  /**
   * A LinearLayout child found by ID; it is a separate view from the RelativeLayout root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout inlineControlContainer;

  private InlineControlContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarImageView,
      @NonNull ComposeView composeAvatarView, @NonNull TextView dateTextView,
      @NonNull LinearLayout inlineControlContainer) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.composeAvatarView = composeAvatarView;
    this.dateTextView = dateTextView;
    this.inlineControlContainer = inlineControlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-matching layout parameters,
    // and inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.inline_control_container, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlContainerBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break leaves it naming the missing view. For
    // example, if avatarContainer and avatarImageView are found but compose_avatar_view is not,
    // the message names compose_avatar_view.
    int id;
    missingId: {
      id = R.ViewIds.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.ViewIds.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // The resource ID is compose_avatar_view while the field is composeAvatarView, and a layout
      // rename must be matched here.
      id = R.ViewIds.compose_avatar_view;
      ComposeView composeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (composeAvatarView == null) {
        break missingId;
      }

      id = R.ViewIds.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.ViewIds.inlineControlContainer;
      LinearLayout inlineControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (inlineControlContainer == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new InlineControlContainerBinding((RelativeLayout) rootView, avatarContainer,
          avatarImageView, composeAvatarView, dateTextView, inlineControlContainer);
    }
    // The message carries the package:type/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
