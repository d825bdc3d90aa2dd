package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BaseEnvironmentItemBinding;
import app.databinding.EnvironmentBindingBase;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ScreenLegibility;
import com.zennetec.sdk.auth.SSOLoginActivity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.instance.InstanceServer;

/**
 * The instance screen as the app starts it: with no instance its first screen is the add form (the list: EnvironmentsFragmentTest);
 * instances added there from the launcher are kept and listed by name.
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
   * The screen's offline observer (injected with its go-offline/go-online use cases) follows it; a network lost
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
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void withNoInstanceTheAddFormIsShown() {
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
    ShadowLooper.idleMainLooper();

    assertTrue(content(activity) instanceof EnvironmentFormFragment);
    assertNotNull(activity.findViewById(R.id.urlInput));
    // The confirm button under the form shows its word, and the screen reads.
    assertEquals("Log in", ((TextView) activity.findViewById(R.id.confirmButton)).getText().toString());
    ScreenLegibility.INSTANCE.assertLegible(activity.getWindow().getDecorView());
  }

  /** The next activity the launcher starts of that class (the instance screen also asks for the notification permission). */
  private static Intent next(Activity activity, Class<?> target) throws InterruptedException {
    java.util.List<Intent> seen = new java.util.ArrayList<>();
    waitUntil(() -> {
      for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) seen.add(i);
      return seen.stream().anyMatch(i -> started(i, target));
    });
    return seen.stream().filter(i -> started(i, target)).findFirst().get();
  }

  private static boolean started(Intent intent, Class<?> target) {
    return intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName());
  }

  /**
   * The instance screen the launcher opened takes the instance typed on its add form (the list's add item first, tapped
   * where it shows, when it lists instances); once pre-auth has verified it, the launcher gets it, keeps it and opens its
   * SSO login, which the user backs out of: the launcher opens the instance screen again.
   */
  private static Intent add(LaunchActivity launcher, Intent opened, String name, InstanceServer server) throws InterruptedException {
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class, opened).setup().get();
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    if (content(activity) instanceof EnvironmentsFragment) {
      // "Add instance" is tapped where the list's toolbar shows it.
      java.util.ArrayList<View> addItem = new java.util.ArrayList<>();
      activity.getWindow().getDecorView().findViewsWithText(addItem, "Add instance", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      int[] at = new int[2];
      addItem.get(0).getLocationInWindow(at);
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + addItem.get(0).getWidth() / 2f, at[1] + addItem.get(0).getHeight() / 2f, 0));
      }
      waitUntil(() -> content(activity) instanceof EnvironmentFormFragment && activity.findViewById(R.id.urlInput) != null);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
    String url = server.url().substring(0, server.url().length() - 1);
    ((EditText) activity.findViewById(R.id.urlInput)).setText(url);
    ((EditText) activity.findViewById(R.id.nameInput)).setText(name);
    activity.findViewById(R.id.saveButton).performClick();
    waitUntil(activity::isFinishing);
    assertEquals("/api/now/sg/pre_auth", server.requests.get(0).path);
    Shadows.shadowOf(launcher).receiveResult(opened, Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
    Intent sso = next(launcher, SSOLoginActivity.class);
    Shadows.shadowOf(launcher).receiveResult(sso, Activity.RESULT_CANCELED, null);
    return next(launcher, EnvironmentManagementActivity.class);
  }

  /**
   * Two instances added through the add form from the launcher (each verified by pre-auth and kept) are the
   * instance list's rows by the names typed, and a row's Delete asks about its instance by name.
   */
  @Test
  public void instancesAddedThroughTheFormAreListedByTheirNames() throws Exception {
    InstanceServer dev = new InstanceServer(0).start();
    InstanceServer test = new InstanceServer(0).start();
    // Pre-auth gives the minimum release as a version (ReleaseCodename.fromVersionPrefix: 12.x is Xanadu).
    dev.minVersion = "12.0.0";
    test.minVersion = "12.0.0";
    ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    // The launcher with no instance opens the instance screen for its result.
    LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class)).setup().get();
    ShadowLooper.idleMainLooper();
    Intent opened = add(launcher, next(launcher, EnvironmentManagementActivity.class), "Dev", dev);
    opened = add(launcher, opened, "Test", test);

    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class, opened).setup().get();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
    EnvironmentBindingBase first = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
    EnvironmentBindingBase second = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
    assertEquals("Dev", first.tvEnvironmentName.getText().toString());
    assertEquals("Test", second.tvEnvironmentName.getText().toString());

    first.accessoryView.performClick();
    waitUntil(() -> sheet(activity.getSupportFragmentManager()) != null && sheet(activity.getSupportFragmentManager()).getView() != null);
    DataBindingUtil.<BaseEnvironmentItemBinding>getBinding(sheet(activity.getSupportFragmentManager()).requireView()).editButton.performClick();
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    assertEquals("Delete Dev?", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

    dev.stop();
    test.stop();
  }

  /** An instance's logout explanation is shown once, and stays one dialog when the screen is turned. */
  @Test
  public void aLogoutExplanationStaysOneDialogWhenTheScreenIsTurned() {
    Intent intent = new EnvironmentManagementActivity.LaunchContract().createIntent(RuntimeEnvironment.getApplication(),
        new EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut(
            new com.zennetec.sdk.auth.BravoTecReason.ActiveInstanceLogout("Your session ended")));
    org.robolectric.android.controller.ActivityController<EnvironmentManagementActivity> controller =
        Robolectric.buildActivity(EnvironmentManagementActivity.class, intent).setup();
    ShadowLooper.idleMainLooper();
    controller.recreate();
    ShadowLooper.idleMainLooper();

    assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof app.auth.environments.CredentialsDialog).count());
  }

  /** A later prefill link replaces the prefill of an earlier one, with its own instance id. */
  @Test
  public void aLaterPrefillLinkPrefillsItsOwnInstanceId() {
    EnvironmentManagementActivity activity = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
    EnvironmentManagementViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(EnvironmentManagementViewModel.class);
    viewModel.handleDeepLink(new com.zennetec.sdk.auth.BravoTecReason.PrefillInstance("one", "One", "https://one.example.com", null, null, null));
    viewModel.handleDeepLink(new com.zennetec.sdk.auth.BravoTecReason.PrefillInstance("two", "Two", "https://two.example.com", null, null, null));

    assertEquals("two", viewModel.getPrefillData().getInstanceId());
  }

  private static EnvironmentActionBottomSheetFragment sheet(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      EnvironmentActionBottomSheetFragment found = fragment instanceof EnvironmentActionBottomSheetFragment
          ? (EnvironmentActionBottomSheetFragment) fragment : sheet(fragment.getChildFragmentManager());
      if (found != null) return found;
    }
    return null;
  }
}
