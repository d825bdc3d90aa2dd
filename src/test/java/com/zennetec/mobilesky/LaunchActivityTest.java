/*
 * Launches LaunchActivity from a MAIN/LAUNCHER intent in a fresh Robolectric application and
 * checks which activity it starts next.
 */
package com.zennetec.mobilesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start as the user makes it: the launcher's intent, with no instance signed in yet. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

  @Test
  public void launcherWithNoInstanceOpensTheInstanceList() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
    LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    // Runs the main-looper tasks left after setup, so a start posted during creation is recorded
    // too.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();

    // The shadow records started intents. This call takes the next one, and null means nothing was
    // started.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next);
    // The check uses the fully qualified class name as a string, so the test needs no reference to
    // that activity class.
    assertEquals("com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity",
        next.getComponent().getClassName());
  }
}
