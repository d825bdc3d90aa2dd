/*
 * Provides the FragmentManager of an AppCompatActivity: get takes the activity from its provider
 * and passes it to provideFragmentManager, which delegates to
 * FragmentManagerHelper.getFragmentManager.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<AppCompatActivity> activityProvider;

  public FragmentManagerFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static FragmentManagerFactory create(Provider<AppCompatActivity> activityProvider) {
    return new FragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(AppCompatActivity instance) {
    // The helper returns the activity's support fragment manager; a null result is turned into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FragmentManagerHelper.getFragmentManager(instance));
  }
}
