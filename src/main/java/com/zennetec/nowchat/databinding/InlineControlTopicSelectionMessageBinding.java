/*
 * Gives typed access to the topic-selection message layout: a LinearLayout root with one required
 * MaterialButton, allTopicsButton. Inflation goes through the three-argument inflate, which passes
 * the new root to bind. bind either returns the binding or throws a NullPointerException that
 * names the absent view.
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
import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;

/**
 * Holds the views of R.layout.inline_control_topic_selection_message.
 */
public final class InlineControlTopicSelectionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allTopicsButton;

  private InlineControlTopicSelectionMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton allTopicsButton) {
    this.rootView = rootView;
    this.allTopicsButton = allTopicsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the root is
    // added explicitly afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.inline_control_topic_selection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlTopicSelectionMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block. There id, which is set before the lookup,
    // is turned into a resource name for the error message.
    missingId: {
      id = R.ViewIds.allTopicsButton;
      MaterialButton allTopicsButton = ViewBindings.findChildViewById(rootView, id);
      if (allTopicsButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new InlineControlTopicSelectionMessageBinding((LinearLayout) rootView, allTopicsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
