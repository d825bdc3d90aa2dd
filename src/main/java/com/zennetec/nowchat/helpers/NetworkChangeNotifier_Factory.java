/*
 * Dagger factory for NetworkChangeNotifier. get() takes the Context from its provider and builds a
 * new notifier on each call, and each notifier keeps its own callback.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkChangeNotifier_Factory implements Factory<NetworkChangeNotifier> {
  private final Provider<Context> contextProvider;

  public NetworkChangeNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChangeNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkChangeNotifier_Factory create(Provider<Context> contextProvider) {
    return new NetworkChangeNotifier_Factory(contextProvider);
  }

  public static NetworkChangeNotifier newInstance(Context context) {
    return new NetworkChangeNotifier(context);
  }
}
