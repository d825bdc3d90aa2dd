/*
 * Wraps the inflated skip-question message layout, whose root is a LinearLayout, and exposes its
 * one required button, skipQuestionButton. Both inflate overloads end in bind. bind looks the
 * button up under the root and either builds the binding or throws an exception that names the
 * missing ID.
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
 * Holds the views of R.layout.inline_control_skip_question_message.
 */
public final class InlineControlSkipQuestionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton skipQuestionButton;

  private InlineControlSkipQuestionMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton skipQuestionButton) {
    this.rootView = rootView;
    this.skipQuestionButton = skipQuestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters.
    // Attaching happens on the next lines, which need a non-null parent when attachToParent is
    // true; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.inline_control_skip_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlSkipQuestionMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id still holds the ID that failed, so the code
    // after the block can name it in the exception.
    missingId: {
      id = R.ViewIds.skipQuestionButton;
      MaterialButton skipQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (skipQuestionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new InlineControlSkipQuestionMessageBinding((LinearLayout) rootView, skipQuestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
