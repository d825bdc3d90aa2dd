package app.resources2;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;

import app.injection2.DebugPreferences;
import refresh.RefreshController;
import app.storage.BannerPreferences;
import theme.ThemeColors;
import dagger.MembersInjector;

/**
 * Each static setter writes one field of the given activity directly. There is no null check, so
 * passing null clears that field.
 */
public final class ServiceMembersInjector implements MembersInjector<BaseActivity2> {
  /**
   * The method name does not match the field it sets: injectUtils fills prefs.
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

  public static void injectC(BaseActivity2 instance, LiveData<ThemeColors> c) {
    instance.uiState = c;
  }

  public static void injectB5(BaseActivity2 instance, AppDelegate b5) {
    instance.component = b5;
  }
}
