/*
 * Binds the inline_composable_container_item layout, a LinearLayout root holding one ComposeView,
 * so callers can set Compose content on composeView. inflate inflates the layout and then binds
 * it. bind fails with a NullPointerException naming compose_view if that child is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

public final class InlineComposableContainerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the compose_view ID among the root's descendants; it is a separate view from the
   * root.
   */
  @NonNull
  public final ComposeView composeView;

  private InlineComposableContainerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineComposableContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineComposableContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the item's root. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.inline_composable_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineComposableContainerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new InlineComposableContainerItemBinding((LinearLayout) rootView, composeView);
    }
    // id still holds compose_view, the only lookup, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
