/*
 * Inflates a layout whose root is a LinearLayout and keeps typed handles to three of its children:
 * an AgentLoadingDots indicator and two TextViews. Both inflate overloads end in bind, which
 * resolves every child once and fails fast if any is absent, so a returned binding never holds a
 * null view. Callers may also call bind directly on a view already inflated from the same layout.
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
import com.zennetec.nowchat.ui.views.AgentLoadingDots;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlWaitingForAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentLoadingDots loadingDotsIndicator;

  @NonNull
  public final TextView waitTimeForAgentTextView;

  @NonNull
  public final TextView waitingForAgentTextView;

  private InlineControlWaitingForAgentBinding(@NonNull LinearLayout rootView,
      @NonNull AgentLoadingDots loadingDotsIndicator, @NonNull TextView waitTimeForAgentTextView,
      @NonNull TextView waitingForAgentTextView) {
    this.rootView = rootView;
    this.loadingDotsIndicator = loadingDotsIndicator;
    this.waitTimeForAgentTextView = waitTimeForAgentTextView;
    this.waitingForAgentTextView = waitingForAgentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. attachToRoot stays
    // false because attaching here would make inflate return the parent rather than the new root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.inline_control_waiting_for_agent, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlWaitingForAgentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.loadingDotsIndicator;
      AgentLoadingDots loadingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingDotsIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.waitTimeForAgentTextView;
      com.zennetec.sdk.mam.ui.views.TextView waitTimeForAgentTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeForAgentTextView == null) {
        break missingId;
      }

      id = R.ViewIds.waitingForAgentTextView;
      com.zennetec.sdk.mam.ui.views.TextView waitingForAgentTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForAgentTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException even
      // after all three lookups succeed.
      return new InlineControlWaitingForAgentBinding((LinearLayout) rootView, loadingDotsIndicator,
          waitTimeForAgentTextView, waitingForAgentTextView);
    }
    // id still holds the lookup that failed. If loadingDotsIndicator was found but
    // waitTimeForAgentTextView was not, the message names waitTimeForAgentTextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
