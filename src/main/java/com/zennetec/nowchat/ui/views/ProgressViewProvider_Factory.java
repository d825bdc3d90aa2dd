/*
 * Builds ProgressViewProvider objects. get takes the Context from its caller, draws a
 * NowChatCallback and a ThemingManager from the providers on every call, and makes a new
 * ProgressViewProvider each time. This class is not a Provider itself, because get needs the
 * assisted Context. create only stores the providers, and newInstance calls the constructor
 * directly.
 */
package com.zennetec.nowchat.ui.views;

import android.content.Context;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.network.ThemingManager;
import javax.inject.Provider;

public final class ProgressViewProvider_Factory {
  private final Provider<NowChatCallback> nowChatCallbackProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public ProgressViewProvider_Factory(Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.nowChatCallbackProvider = nowChatCallbackProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public ProgressViewProvider get(Context context) {
    return newInstance(context, nowChatCallbackProvider.get(), themingManagerProvider.get());
  }

  public static ProgressViewProvider_Factory create(
      Provider<NowChatCallback> nowChatCallbackProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new ProgressViewProvider_Factory(nowChatCallbackProvider, themingManagerProvider);
  }

  public static ProgressViewProvider newInstance(Context context, NowChatCallback nowChatCallback,
      ThemingManager themingManager) {
    return new ProgressViewProvider(context, nowChatCallback, themingManager);
  }
}
