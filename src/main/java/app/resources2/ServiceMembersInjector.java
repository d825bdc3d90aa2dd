/*
 * Dagger members injector that fills eight fields of a BaseActivity2. The constructor, or create,
 * stores the providers unresolved, and injectMembers fetches each one once per call and assigns
 * the result. The DispatchingAndroidInjector field is set first, through dagger.android's own
 * injector; every other field goes through one of this class's public static setters. Provider and
 * field names differ from the types they carry, such as a RefreshController in the analytics
 * field, so match them by type.
 */
package app.resources2;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;

import app.injection2.DebugPreferences;
import refresh.RefreshController;
import app.storage.BannerPreferences;
import theme.ThemeColors;
import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<BaseActivity2> {
  /**
   * Its value is set through DaggerApplication_MembersInjector, not through a setter here. That
   * library method takes a DaggerApplication, so BaseActivity2 must be one for injectMembers to
   * compile.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DebugPreferences> loggerProvider;

  private final Provider<AppDelegate> componentProvider;

  private final Provider<RefreshController> analyticsProvider;

  private final Provider<BannerPreferences> settingsProvider;

  private final Provider<RestCallHistoryViewModel> debugMenuProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<LiveData<ThemeColors>> uiStateProvider;

  /**
   * Stores the eight providers without calling them; each has a different provided type, so
   * mixed-up arguments are compile errors.
   */
  public ServiceMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugPreferences> loggerProvider,
      Provider<AppDelegate> componentProvider,
      Provider<RefreshController> analyticsProvider,
      Provider<BannerPreferences> settingsProvider,
      Provider<RestCallHistoryViewModel> debugMenuProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<LiveData<ThemeColors>> uiStateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.componentProvider = componentProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.debugMenuProvider = debugMenuProvider;
    this.prefsProvider = prefsProvider;
    this.uiStateProvider = uiStateProvider;
  }

  public static MembersInjector<BaseActivity2> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugPreferences> loggerProvider,
      Provider<AppDelegate> componentProvider,
      Provider<RefreshController> analyticsProvider,
      Provider<BannerPreferences> settingsProvider,
      Provider<RestCallHistoryViewModel> debugMenuProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<LiveData<ThemeColors>> uiStateProvider) {
    return new ServiceMembersInjector(androidInjectorProvider, loggerProvider, componentProvider, analyticsProvider, settingsProvider, debugMenuProvider, prefsProvider, uiStateProvider);
  }

  /**
   * Assigns all eight fields on every call, the library-owned androidInjector first. If a get()
   * throws midway, only the fields before it receive new values.
   */
  @Override
  public void injectMembers(BaseActivity2 instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectF(instance, loggerProvider.get());
    injectB5(instance, componentProvider.get());
    injectH(instance, analyticsProvider.get());
    injectD(instance, settingsProvider.get());
    injectG(instance, debugMenuProvider.get());
    injectUtils(instance, prefsProvider.get());
    injectC(instance, uiStateProvider.get());
  }

  /**
   * Named injectUtils but assigns the prefs field; like the other setters, it stores the argument
   * as given, null included.
   */
  public static void injectUtils(BaseActivity2 instance, AppPreferences utils) {
    instance.prefs = utils;
  }

  public static void injectD(BaseActivity2 instance, BannerPreferences d) {
    instance.settings = d;
  }

  public static void injectF(BaseActivity2 instance, DebugPreferences f) {
    instance.logger = f;
  }

  public static void injectH(BaseActivity2 instance, RefreshController h) {
    instance.analytics = h;
  }

  public static void injectG(BaseActivity2 instance, RestCallHistoryViewModel g) {
    instance.debugMenu = g;
  }

  /**
   * Stores the LiveData holder, not a ThemeColors value, so uiState keeps the same holder while
   * the value inside it changes.
   */
  public static void injectC(BaseActivity2 instance, LiveData<ThemeColors> c) {
    instance.uiState = c;
  }

  public static void injectB5(BaseActivity2 instance, AppDelegate b5) {
    instance.component = b5;
  }
}
