/*
 * Wraps the inline_control_empty layout, whose ConstraintLayout root has no bound children, so the
 * binding holds only the root. bind does no ID lookups and so never reports a missing view.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;

public final class InlineControlEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InlineControlEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.inline_control_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlEmptyBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup touches rootView here, and casting null would
    // succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new InlineControlEmptyBinding((ConstraintLayout) rootView);
  }
}
