/*
 * Exposes the two text views of the dialog_show_error layout as fields over a LinearLayout root.
 * bind looks up subTextView and then textView by id. The object is built only when both exist;
 * otherwise bind throws a NullPointerException carrying the resource name of the first absent one.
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
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("checkstyle:all")
public final class DialogShowErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private DialogShowErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView subTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound the same way whether or not a parent is
    // given; attaching follows only on request.
    View root = inflater.inflate(R.layout.dialog_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowErrorBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path, which relies on id still holding the
    // failed lookup.
    missingId: {
      id = R.ViewIds.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout whose root is another type
      // fails here.
      return new DialogShowErrorBinding((LinearLayout) rootView, subTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
