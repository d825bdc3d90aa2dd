package app.di2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import tt.j;

public final class FragmentManagerFactory implements tt.e<FragmentManager> {
  private final gv.a<AppCompatActivity> activityProvider;

  public FragmentManagerFactory(gv.a<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Reads the activity on each call; the manager returned belongs to that activity.
   */
  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }

  public static FragmentManagerFactory create(gv.a<AppCompatActivity> activityProvider) {
    return new FragmentManagerFactory(activityProvider);
  }

  /**
   * Goes through FragmentManagerHelper, so both paths yield the same support fragment manager.
   */
  public static FragmentManager provideFragmentManager(AppCompatActivity instance) {
    return j.f(FragmentManagerHelper.getFragmentManager(instance));
  }
}
