/*
 * Dagger members injector for LabelChipFragment. injectMembers first sets the fragment's Android
 * injector through the DaggerFragment helper, then assigns a LiveData of ThemeColors to
 * themeColorsLiveData. Both values are pulled fresh from their providers on each call, and the
 * static methods let generated code inject values it has already resolved.
 */
package app.emptystate;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;
public final class LiveDataInjector implements MembersInjector<LabelChipFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LiveData<ThemeColors>> liveDataStateProvider;

  public LiveDataInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveData<ThemeColors>> liveDataStateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.liveDataStateProvider = liveDataStateProvider;
  }

  public static MembersInjector<LabelChipFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveData<ThemeColors>> liveDataStateProvider) {
    return new LiveDataInjector(androidInjectorProvider, liveDataStateProvider);
  }

  @Override
  public void injectMembers(LabelChipFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectState(instance, liveDataStateProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null LiveData passed here is stored as is.
   */
  public static void injectState(LabelChipFragment instance, LiveData<ThemeColors> liveDataState) {
    instance.themeColorsLiveData = liveDataState;
  }
}
