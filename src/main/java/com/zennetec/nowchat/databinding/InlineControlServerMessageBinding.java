/*
 * Binds inline_control_server_message and exposes the single text view found beneath its
 * LinearLayout root. The field's type is the imported TextView class, not android.widget.TextView.
 * Both inflate overloads end in bind, which throws naming the ID when the view is absent.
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

/**
 * Holds the views of R.layout.inline_control_server_message.
 */
public final class InlineControlServerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private InlineControlServerMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters. When attachToParent is true,
    // addView attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.inline_control_server_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlServerMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.textView;
      // A null result jumps to the throw after the block, with id still set to the textView ID, so
      // the message names that view.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new InlineControlServerMessageBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
