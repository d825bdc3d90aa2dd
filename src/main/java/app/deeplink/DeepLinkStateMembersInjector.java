package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog;

import rt.b;

/**
 * Stores the LiveData itself on the dialog. Its value is not read here.
 */
public final class DeepLinkStateMembersInjector implements b<BaseDeepLinkErrorDialog> {
  
  public static void injectIsDark(BaseDeepLinkErrorDialog baseDeepLinkErrorDialog,
      LiveData<Boolean> liveData) {
    baseDeepLinkErrorDialog.isDark = liveData;
  }
}
