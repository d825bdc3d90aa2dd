/*
 * Dagger members injector for SwipeFromEdgeFragment. injectMembers sets the DaggerFragment base
 * class's AndroidInjector first. It then resolves and assigns a Boolean LiveData, AppPreferences
 * and a theme colors LiveData, so each field holds the instance current at injection time. The
 * static inject methods each set one field and do not depend on each other's order.
 */
package favorites;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;

import theme.ThemeColors;

public final class LegalStateMembersInjector implements dagger.MembersInjector<SwipeFromEdgeFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  /**
   * Provider of a Boolean LiveData that injectIsBusy stores into flagLiveData.
   */
  private final javax.inject.Provider<LiveData<Boolean>> flagLiveDataProvider;
  private final javax.inject.Provider<AppPreferences> settingsProvider;
  /**
   * Supplies theme colors LiveData, which injectState stores into the accountLiveData field.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> accountLiveDataProvider;

  public LegalStateMembersInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<LiveData<Boolean>> flagLiveDataProvider,
    javax.inject.Provider<AppPreferences> settingsProvider,
    javax.inject.Provider<LiveData<ThemeColors>> accountLiveDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.flagLiveDataProvider = flagLiveDataProvider;
    this.settingsProvider = settingsProvider;
    this.accountLiveDataProvider = accountLiveDataProvider;
  }

  public static dagger.MembersInjector<SwipeFromEdgeFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<LiveData<Boolean>> flagLiveDataProvider,
    javax.inject.Provider<AppPreferences> settingsProvider,
    javax.inject.Provider<LiveData<ThemeColors>> accountLiveDataProvider) {
    // Only wraps the four providers; nothing is resolved until injectMembers runs.
    return new LegalStateMembersInjector(androidInjectorProvider, flagLiveDataProvider, settingsProvider, accountLiveDataProvider);
  }

  @Override
  public void injectMembers(SwipeFromEdgeFragment instance) {
    // Base-class injection first, then the three fragment fields in the order their providers were
    // given.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectIsBusy(instance, flagLiveDataProvider.get());
    injectCallback(instance, settingsProvider.get());
    injectState(instance, accountLiveDataProvider.get());
  }

    /**
     * Assigns flagLiveData directly; the LiveData is stored as given, without observing it.
     */
    public static void injectIsBusy(SwipeFromEdgeFragment instance,
                                    LiveData<Boolean> flagLiveData) {
        instance.flagLiveData = flagLiveData;
    }

    /**
     * Despite the method name, this assigns the AppPreferences instance to the settings field.
     */
    public static void injectCallback(SwipeFromEdgeFragment instance,
                                      AppPreferences settings) {
        instance.settings = settings;
    }

    public static void injectState(SwipeFromEdgeFragment instance,
                                   LiveData<ThemeColors> accountLiveData) {
        // A null value from the provider would be stored as-is, since no check is made.
        instance.accountLiveData = accountLiveData;
    }
}
