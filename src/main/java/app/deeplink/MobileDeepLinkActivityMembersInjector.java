package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;

import rt.b;

import app.viewmodel.ViewModelFactory2;

/**
 * Static setters that write straight into the activity's fields. The LiveData is stored as given;
 * its value is not read.
 */
public final class MobileDeepLinkActivityMembersInjector implements b<MobileDeepLinkActivity> {
  
  public static void injectIsDark(MobileDeepLinkActivity mobileDeepLinkActivity,
      LiveData<Boolean> liveData) {
    mobileDeepLinkActivity.isDark = liveData;
  }
  
  public static void injectViewModelFactory(MobileDeepLinkActivity mobileDeepLinkActivity, ViewModelFactory2 viewModelFactory2) {
    mobileDeepLinkActivity.viewModelFactory = viewModelFactory2;
  }
}
