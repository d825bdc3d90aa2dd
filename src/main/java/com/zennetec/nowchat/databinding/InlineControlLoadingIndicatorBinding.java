/*
 * Binds inline_control_loading_indicator and exposes the FrameLayout found there as
 * spinnerContainer. The inflate overloads build the tree and pass it to bind. bind returns an
 * instance only when the FrameLayout is found; otherwise it throws with the resource name.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * Holds the views of R.layout.inline_control_loading_indicator.
 */
public final class InlineControlLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout spinnerContainer;

  private InlineControlLoadingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout spinnerContainer) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only. Attachment happens in the
    // addView call, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_control_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlLoadingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      return new InlineControlLoadingIndicatorBinding((LinearLayout) rootView, spinnerContainer);
    }
    // The labeled break lands here with id set to spinner_container, the only ID this binding
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
