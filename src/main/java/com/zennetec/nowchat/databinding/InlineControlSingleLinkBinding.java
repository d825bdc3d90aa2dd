/*
 * Binds inline_control_single_link, exposing a nested container plus description and link text
 * views beneath a LinearLayout root. The inflate overloads produce the tree and bind resolves the
 * three children in order. bind constructs the instance only when all three are found; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.inline_control_single_link.
 */
public final class InlineControlSingleLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView linkTextView;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private InlineControlSingleLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView descriptionTextView, @NonNull TextView linkTextView) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSingleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root suitable layout parameters. Any
    // attachment is left to addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.inline_control_single_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSingleLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is searched first, then descriptionTextView, then linkTextView. If only
      // linkTextView is missing, the two earlier lookups succeed, id ends on linkTextView, and the
      // message names it.
      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      return new InlineControlSingleLinkBinding((LinearLayout) rootView, container, descriptionTextView, linkTextView);
    }
    // getResourceName resolves the ID left by the failed lookup. It throws
    // Resources.NotFoundException if that ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
