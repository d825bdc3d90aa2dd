/*
 * Fills the two injectable fields of a MobileDeepLinkActivity, the ViewModelFactory2 and the
 * isDark LiveData, by resolving each provider inside injectMembers. The view-model factory is
 * assigned first. If its provider throws, isDark is left unset.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;

import dagger.MembersInjector;
import app.viewmodel.ViewModelFactory2;
import javax.inject.Provider;

public final class MobileDeepLinkActivityMembersInjector implements MembersInjector<MobileDeepLinkActivity> {
  private final Provider<ViewModelFactory2> viewModelFactoryProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  /**
   * Providers are stored without checks, and a null one fails only when injectMembers calls it.
   */
  public MobileDeepLinkActivityMembersInjector(Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<LiveData<Boolean>> isDarkProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.isDarkProvider = isDarkProvider;
  }

  public static MembersInjector<MobileDeepLinkActivity> create(
      Provider<ViewModelFactory2> viewModelFactoryProvider,
      Provider<LiveData<Boolean>> isDarkProvider) {
    return new MobileDeepLinkActivityMembersInjector(viewModelFactoryProvider, isDarkProvider);
  }

  @Override
  public void injectMembers(MobileDeepLinkActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
  }

  /**
   * This setter is separate from DeepLinkStateMembersInjector.injectIsDark because its parameter
   * type is MobileDeepLinkActivity.
   */
  public static void injectIsDark(MobileDeepLinkActivity mobileDeepLinkActivity,
      LiveData<Boolean> liveData) {
    mobileDeepLinkActivity.isDark = liveData;
  }
  
  /**
   * Public static, so callers can set the field without building the injector.
   */
  public static void injectViewModelFactory(MobileDeepLinkActivity mobileDeepLinkActivity, ViewModelFactory2 viewModelFactory2) {
    mobileDeepLinkActivity.viewModelFactory = viewModelFactory2;
  }
}
