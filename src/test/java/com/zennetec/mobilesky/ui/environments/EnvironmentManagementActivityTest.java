package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.fragment.app.Fragment;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.LaunchActivity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.instance.InstanceServer;

/**
 * The instance screen as the app starts it: with no instance its first screen is the add form (the list: EnvironmentsFragmentTest);
 * a URL typed and saved is verified (pre-auth, on the stub server) and returned to the launcher for its SSO login.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentManagementActivityTest {

  private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  private static Fragment content(EnvironmentManagementActivity activity) {
    return activity.getSupportFragmentManager().findFragmentByTag("content");
  }

  /**
   * ServiceNowManager keeps its instance (its context, and with it the instance database) in a static, which a
   * device drops with the app's process; one JVM runs every test, so the next test's app starts a new one.
   */
  @After
  public void dropTheSessionHub() throws ReflectiveOperationException {
    java.lang.reflect.Field instance = app.servicenow.ServiceNowManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * P05 job 3: the screen's offline observer (injected with its go-offline/go-online use cases) follows it; a network lost
   * while the server has offline off (no instance) leaves the app online.
   */
  @Test
  public void aLostNetworkWithoutOfflineOnTheServerLeavesTheAppOnline() {
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
    ShadowLooper.idleMainLooper();

    assertNotNull(activity.getOfflineFeatureLifecycleObserver());
    assertTrue(!activity.getEnvironmentNavigator().isOffline());
  }

  @Test
  public void withNoInstanceTheAddFormIsShown() {
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
    ShadowLooper.idleMainLooper();

    assertTrue(content(activity) instanceof EnvironmentFormFragment);
    assertNotNull(activity.findViewById(R.id.urlInput));
  }

  @Test
  public void anInstanceAddedThroughTheFormIsVerifiedAndReturnedForItsSsoLogin() throws Exception {
    InstanceServer server = new InstanceServer(0).start();
    // Pre-auth gives the minimum release as a version (ReleaseCodename.fromVersionPrefix: 12.x is Xanadu).
    server.minVersion = "12.0.0";
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    // The launcher with no instance opens the instance screen for its result.
    LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class)).setup().get();
    ShadowLooper.idleMainLooper();
    Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class, opened).setup().get();
    // A frame passes, so that the form's binding (its URL field's two-way binding) runs.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

    String url = server.url().substring(0, server.url().length() - 1);
    ((android.widget.EditText) activity.findViewById(R.id.urlInput)).setText(url);
    activity.findViewById(R.id.saveButton).performClick();
    waitUntil(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    assertEquals("/api/now/sg/pre_auth", server.requests.get(0).path);
    EnvironmentManagementActivity.LaunchResult result = new EnvironmentManagementActivity.LaunchContract()
        .parseResult(Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
    assertEquals(url, ((EnvironmentManagementActivity.LaunchResult.LaunchSSO) result).getEnvironmentModel().getUrl());

    server.stop();
  }
}
