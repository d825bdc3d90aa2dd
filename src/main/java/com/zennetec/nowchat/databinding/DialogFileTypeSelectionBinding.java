/*
 * Binds the dialog_file_type_selection layout: three text views named attachFile, openCamera and
 * openLibrary, plus the ConstraintLayout root itself. bind searches for the three text views by id
 * in that order. It then treats the root as selectionParent, so one object is reachable through
 * both getRoot and that field. Any absent text view ends binding with a NullPointerException that
 * carries its resource name.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("checkstyle:all")
public final class DialogFileTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachFile;

  @NonNull
  public final TextView openCamera;

  @NonNull
  public final TextView openLibrary;

  @NonNull
  public final ConstraintLayout selectionParent;

  private DialogFileTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachFile, @NonNull TextView openCamera, @NonNull TextView openLibrary,
      @NonNull ConstraintLayout selectionParent) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.openCamera = openCamera;
    this.openLibrary = openLibrary;
    this.selectionParent = selectionParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; the root is added
    // to it below only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_file_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTypeSelectionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // id is updated just before each lookup, so when a break leaves the block it still holds the
    // id that failed.
    missingId: {
      id = R.ViewIds.attachFile;
      TextView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.ViewIds.openCamera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.ViewIds.openLibrary;
      TextView openLibrary = ViewBindings.findChildViewById(rootView, id);
      if (openLibrary == null) {
        break missingId;
      }

      // The root serves as this view. It is cast rather than looked up, so no id is assigned or
      // checked for it, and a root of another type fails with a ClassCastException.
      ConstraintLayout selectionParent = (ConstraintLayout) rootView;

      return new DialogFileTypeSelectionBinding((ConstraintLayout) rootView, attachFile, openCamera,
          openLibrary, selectionParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a specific type must expect this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
