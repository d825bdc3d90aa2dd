/*
 * Binds the inline_control_boolean_message layout: a LinearLayout root with a ConstraintLayout
 * container, a text view, and yes and no MaterialButtons. Callers go through inflate or bind, and
 * bind resolves the four child views by ID in order, throwing with the name of the first one
 * missing. Unlike the other fields, topicSelectionContainer is not looked up and refers to the
 * same object as the root.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlBooleanMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout booleanContainer;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView textView;

  /**
   * Same instance as rootView, so getRoot() and this field are one view and a change made through
   * either shows on both.
   */
  @NonNull
  public final LinearLayout topicSelectionContainer;

  @NonNull
  public final MaterialButton yesButton;

  private InlineControlBooleanMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout booleanContainer, @NonNull MaterialButton noButton,
      @NonNull TextView textView, @NonNull LinearLayout topicSelectionContainer,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.booleanContainer = booleanContainer;
    this.noButton = noButton;
    this.textView = textView;
    this.topicSelectionContainer = topicSelectionContainer;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlBooleanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlBooleanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.inline_control_boolean_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlBooleanMessageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first view not found. For example,
    // with booleanContainer present and noButton absent, it names noButton.
    int id;
    missingId: {
      id = R.ViewIds.booleanContainer;
      ConstraintLayout booleanContainer = ViewBindings.findChildViewById(rootView, id);
      if (booleanContainer == null) {
        break missingId;
      }

      id = R.ViewIds.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root view itself serves as the topic selection container.
      LinearLayout topicSelectionContainer = (LinearLayout) rootView;

      // The container step above sets no id and cannot fail, because
      // ViewBindings.findChildViewById searches only descendants and would never return the root.
      // id therefore moves straight from textView to yesButton.
      id = R.ViewIds.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as topicSelectionContainer. The cast
      // throws ClassCastException unless the layout root is a LinearLayout.
      return new InlineControlBooleanMessageBinding((LinearLayout) rootView, booleanContainer,
          noButton, textView, topicSelectionContainer, yesButton);
    }
    // Converts the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
