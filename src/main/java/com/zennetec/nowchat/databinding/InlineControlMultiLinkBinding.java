/*
 * Binds inline_control_multi_link, whose LinearLayout root contains a nested LinearLayout exposed
 * as multiLinkContainer. Both inflate overloads funnel into bind, which finds that container by ID
 * and throws a NullPointerException carrying its resource name if it is not found.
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
 * Holds the views of R.layout.inline_control_multi_link.
 */
public final class InlineControlMultiLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiLinkContainer;

  private InlineControlMultiLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiLinkContainer) {
    this.rootView = rootView;
    this.multiLinkContainer = multiLinkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlMultiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below attaches only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_control_multi_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlMultiLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.multiLinkContainer;
      // A null result breaks out of the labeled block with id still set to multiLinkContainer. The
      // code after the block turns that ID into the exception message.
      LinearLayout multiLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiLinkContainer == null) {
        break missingId;
      }

      return new InlineControlMultiLinkBinding((LinearLayout) rootView, multiLinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
