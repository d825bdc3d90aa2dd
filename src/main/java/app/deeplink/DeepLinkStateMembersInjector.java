/*
 * Sets the isDark LiveData on a BaseDeepLinkErrorDialog. Its static injectIsDark is also called by
 * the OfflineModeDialog and SwitchInstanceDialog injectors, so renaming or changing it affects
 * both.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class DeepLinkStateMembersInjector implements MembersInjector<BaseDeepLinkErrorDialog> {
  private final Provider<LiveData<Boolean>> isDarkProvider;

  public DeepLinkStateMembersInjector(Provider<LiveData<Boolean>> isDarkProvider) {
    this.isDarkProvider = isDarkProvider;
  }

  public static MembersInjector<BaseDeepLinkErrorDialog> create(Provider<LiveData<Boolean>> isDarkProvider) {
    return new DeepLinkStateMembersInjector(isDarkProvider);
  }

  @Override
  public void injectMembers(BaseDeepLinkErrorDialog instance) {
    injectIsDark(instance, isDarkProvider.get());
  }

  
  /**
   * Overwrites the reference on every call, and a null LiveData from the provider is stored as it
   * is.
   */
  public static void injectIsDark(BaseDeepLinkErrorDialog baseDeepLinkErrorDialog,
      LiveData<Boolean> liveData) {
    baseDeepLinkErrorDialog.isDark = liveData;
  }
}
