/*
 * Binds the inline_control_client_messsage layout, a LinearLayout root with a syncStatus ImageView
 * and a textView, to typed fields. inflate inflates the layout and then calls bind. bind checks
 * syncStatus first and textView second, and throws naming whichever is missing first.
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
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlClientMesssageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syncStatus;

  /**
   * This is the SDK TextView from com.zennetec.sdk.mam.ui.views, so the view under textView must
   * be of that class or a subclass.
   */
  @NonNull
  public final TextView textView;

  private InlineControlClientMesssageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syncStatus, @NonNull TextView textView) {
    this.rootView = rootView;
    this.syncStatus = syncStatus;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlClientMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlClientMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_control_client_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlClientMesssageBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, a missing syncStatus is reported even when
    // textView is missing too.
    int id;
    missingId: {
      id = R.ViewIds.syncStatus;
      ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new InlineControlClientMesssageBinding((LinearLayout) rootView, syncStatus, textView);
    }
    // Turns the failing ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
