/*
 * Supplies a FragmentManager by taking the current FragmentActivity from its provider and passing
 * it to ChatActivityModule.provideFragmentManager.
 */
package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  /**
   * The provider is resolved on every get(), so the activity is fetched only when a
   * FragmentManager is requested.
   */
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_ProvideFragmentManagerFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static ChatActivityModule_ProvideFragmentManagerFactory create(Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    // A null result from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ChatActivityModule.provideFragmentManager(activity));
  }
}
