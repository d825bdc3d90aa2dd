/*
 * Binds inline_control_image_response, exposing an image view and a second ImageView named
 * syncStatus beneath a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * two children in order and constructs the binding only when both are found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * Holds the views of R.layout.inline_control_image_response.
 */
public final class InlineControlImageResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView syncStatus;

  private InlineControlImageResponseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView syncStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters are not
    // generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlImageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A null parent is a problem only when attachToParent is
    // true, because the addView below would then fail.
    View root = inflater.inflate(R.layout.inline_control_image_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlImageResponseBinding bind(@NonNull View rootView) {
    int id;
    // The imageView lookup runs first, so if both children are absent the exception names
    // imageView rather than syncStatus. syncStatus is searched only once the image has been found.
    missingId: {
      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.syncStatus;
      ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      return new InlineControlImageResponseBinding((LinearLayout) rootView, imageView, syncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
