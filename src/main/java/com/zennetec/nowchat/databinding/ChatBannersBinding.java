/*
 * Binds the chat_banners layout, a LinearLayout root whose banner container, sub-header text,
 * latency text, network status banner and network status text are exposed as final fields. Either
 * inflate overload produces the view tree and passes it to bind. bind resolves the five children
 * in a fixed order and builds the instance only when all are present. If any lookup fails, bind
 * throws instead of returning a partial binding.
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
 * Holds the views of R.layout.chat_banners.
 */
public final class ChatBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBannerContainer;

  @NonNull
  public final TextView chatSubHeaderBanner;

  @NonNull
  public final TextView latencyResponseText;

  @NonNull
  public final LinearLayout networkStatusBanner;

  @NonNull
  public final TextView networkStatusText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatBannersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatBannerContainer, @NonNull TextView chatSubHeaderBanner, @NonNull TextView latencyResponseText, @NonNull LinearLayout networkStatusBanner, @NonNull TextView networkStatusText) {
    this.rootView = rootView;
    this.chatBannerContainer = chatBannerContainer;
    this.chatSubHeaderBanner = chatSubHeaderBanner;
    this.latencyResponseText = latencyResponseText;
    this.networkStatusBanner = networkStatusBanner;
    this.networkStatusText = networkStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout parameters while
    // letting the caller choose whether to attach. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.chat_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBannersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if the container is found but the sub-header is not, the message
    // names chat_sub_header_banner and the later views are never looked up.
    missingId: {
      id = R.ViewIds.chat_banner_container;
      LinearLayout chatBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatBannerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.chat_sub_header_banner;
      TextView chatSubHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatSubHeaderBanner == null) {
        break missingId;
      }

      id = R.ViewIds.latencyResponseText;
      TextView latencyResponseText = ViewBindings.findChildViewById(rootView, id);
      if (latencyResponseText == null) {
        break missingId;
      }

      id = R.ViewIds.network_status_banner;
      LinearLayout networkStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusBanner == null) {
        break missingId;
      }

      id = R.ViewIds.network_status_text;
      TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      return new ChatBannersBinding((LinearLayout) rootView, chatBannerContainer, chatSubHeaderBanner, latencyResponseText, networkStatusBanner, networkStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
