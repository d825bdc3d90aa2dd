/*
 * Binds inline_control_option_select, exposing an OptionSelectView and a TailLinearLayout found
 * under a LinearLayout root. The inflate overloads build the tree, and bind resolves both children
 * in field order, returning an instance only when both exist. A missing child ends in a
 * NullPointerException whose message carries that child's resource name.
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
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.TailLinearLayout;

/**
 * Holds the views of R.layout.inline_control_option_select.
 */
public final class InlineControlOptionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionSelectView optionSelectView;

  @NonNull
  public final TailLinearLayout tailLinearLayout;

  /**
   * Private constructor whose only caller is bind, so the two view fields are never null.
   */
  private InlineControlOptionSelectBinding(@NonNull LinearLayout rootView, @NonNull OptionSelectView optionSelectView, @NonNull TailLinearLayout tailLinearLayout) {
    this.rootView = rootView;
    this.optionSelectView = optionSelectView;
    this.tailLinearLayout = tailLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached by the inflater. A non-null parent
    // is required only when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.inline_control_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlOptionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // optionSelectView is checked before tailLinearLayout. When both are missing, the message
      // names optionSelectView, because a failed first lookup skips the second search.
      id = R.ViewIds.optionSelectView;
      OptionSelectView optionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectView == null) {
        break missingId;
      }

      id = R.ViewIds.tailLinearLayout;
      TailLinearLayout tailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tailLinearLayout == null) {
        break missingId;
      }

      return new InlineControlOptionSelectBinding((LinearLayout) rootView, optionSelectView, tailLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
