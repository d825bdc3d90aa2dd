/*
 * Binds the fragment_full_screen_carousel layout: a ConstraintLayout root containing a
 * CoordinatorLayout, a FrameLayout and a ComposeView. inflate builds the tree and forwards its
 * root to bind. bind looks up bottomSheetContainer, bottomSheetFrame and composeView by id in that
 * order and passes them to the private constructor. The first view not found stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentFullScreenCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout bottomSheetFrame;

  /**
   * Located here but left empty; Compose content appears only after setContent is called on this
   * view.
   */
  @NonNull
  public final ComposeView composeView;

  private FragmentFullScreenCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull FrameLayout bottomSheetFrame,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFrame = bottomSheetFrame;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attachToParent true without
    // a parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_full_screen_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenCarouselBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup so that the error path after the block can name the view
    // that was not found.
    missingId: {
      id = R.ViewIds.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bottomSheetFrame;
      FrameLayout bottomSheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFrame == null) {
        break missingId;
      }

      // The layout id is compose_view, unlike composeView in the citations layout, so the two
      // bindings look up different resource ids for fields with the same name.
      id = R.ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new FragmentFullScreenCarouselBinding((ConstraintLayout) rootView, bottomSheetContainer,
          bottomSheetFrame, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
