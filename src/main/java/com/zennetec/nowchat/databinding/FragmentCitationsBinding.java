/*
 * Binds the fragment_citations layout: a FrameLayout root holding a RelativeLayout sheet
 * container, an ImageView drag handle and a ComposeView. bind finds composeView, dragHandle and
 * sheetContainer by id in that order. It builds the object only when all three exist; otherwise
 * the NullPointerException names the first absent id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentCitationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ComposeView shows Compose content only once setContent is called on it; binding just locates
   * it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final RelativeLayout sheetContainer;

  private FragmentCitationsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView dragHandle,
      @NonNull RelativeLayout sheetContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dragHandle = dragHandle;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent contributes only layout parameters until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_citations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitationsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The block is exited early by the first lookup that returns null, leaving id set to that
    // lookup's id.
    missingId: {
      id = R.ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.ViewIds.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.ViewIds.sheetContainer;
      RelativeLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a differently rooted layout fails here
      // with a ClassCastException.
      return new FragmentCitationsBinding((FrameLayout) rootView, composeView, dragHandle,
          sheetContainer);
    }
    // The message carries the full resource name of the failed id, which identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
