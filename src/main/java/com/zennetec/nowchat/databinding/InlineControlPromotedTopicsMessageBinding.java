/*
 * Binds inline_control_promoted_topics_message, exposing the LinearLayout promotedTopicsContainer
 * nested under a LinearLayout root. Both inflate overloads end in bind, which returns a binding
 * only when the container is found by ID and throws otherwise.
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

/**
 * Holds the views of R.layout.inline_control_promoted_topics_message.
 */
public final class InlineControlPromotedTopicsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotedTopicsContainer;

  private InlineControlPromotedTopicsMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout promotedTopicsContainer) {
    this.rootView = rootView;
    this.promotedTopicsContainer = promotedTopicsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached root and must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters but is not attached by the inflater. The later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_control_promoted_topics_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPromotedTopicsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.promotedTopicsContainer;
      LinearLayout promotedTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotedTopicsContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type raises
      // ClassCastException here.
      return new InlineControlPromotedTopicsMessageBinding((LinearLayout) rootView, promotedTopicsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
