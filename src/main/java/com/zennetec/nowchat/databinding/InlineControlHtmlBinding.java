/*
 * Binds the inline_control_html layout, a LinearLayout root holding a backgroundContainer
 * LinearLayout and a VideoEnabledWebView, to typed fields. inflate inflates without attaching,
 * adds the root to parent when asked, and then calls bind. bind looks up backgroundContainer and
 * then webview, and throws naming the first one missing.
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
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;

public final class InlineControlHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  /**
   * VideoEnabledWebView comes from com.zennetec.nowviews. The view under the webview ID must be of
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoEnabledWebView webview;

  private InlineControlHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, with layout parameters taken from parent
    // if one is given.
    View root = inflater.inflate(R.layout.inline_control_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlHtmlBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing backgroundContainer is reported ahead of a
    // missing webview.
    int id;
    missingId: {
      id = R.ViewIds.backgroundContainer;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.ViewIds.webview;
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new InlineControlHtmlBinding((LinearLayout) rootView, backgroundContainer, webview);
    }
    // Converts the ID left in id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
