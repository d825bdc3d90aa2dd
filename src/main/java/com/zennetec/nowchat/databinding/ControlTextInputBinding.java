/*
 * Holds typed references to the views of the control_text_input layout, so callers reach them as
 * fields instead of searching by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and hands all of them to
 * the private constructor. bind can also be called on a tree that was inflated elsewhere. The
 * resulting object never changes, and its fields stay tied to the one root view it was built from.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("checkstyle:all")
public final class ControlTextInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot, which returns
   * it as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton changeInputModeButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton paperClip;

  @NonNull
  public final ToggleButton passwordToggle;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView textViewAutofill;

  private ControlTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton changeInputModeButton, @NonNull EditText editText,
      @NonNull ImageButton paperClip, @NonNull ToggleButton passwordToggle,
      @NonNull ConstraintLayout textLayout, @NonNull TextView textViewAutofill) {
    this.rootView = rootView;
    this.changeInputModeButton = changeInputModeButton;
    this.editText = editText;
    this.paperClip = paperClip;
    this.passwordToggle = passwordToggle;
    this.textLayout = textLayout;
    this.textViewAutofill = textViewAutofill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the root is added explicitly below; passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.control_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTextInputBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below;
    // reaching the return means all six views were found.
    missingId: {
      id = R.ViewIds.changeInputModeButton;
      ImageButton changeInputModeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeInputModeButton == null) {
        break missingId;
      }

      id = R.ViewIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.ViewIds.paperClip;
      ImageButton paperClip = ViewBindings.findChildViewById(rootView, id);
      if (paperClip == null) {
        break missingId;
      }

      id = R.ViewIds.password_toggle;
      ToggleButton passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.ViewIds.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.ViewIds.textViewAutofill;
      TextView textViewAutofill = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutofill == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ControlTextInputBinding((ConstraintLayout) rootView, changeInputModeButton,
          editText, paperClip, passwordToggle, textLayout, textViewAutofill);
    }
    // Resolves the id of the lookup that failed into its full resource name for the message; for
    // example, an absent edit text is reported by the resource name of R.ViewIds.editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
