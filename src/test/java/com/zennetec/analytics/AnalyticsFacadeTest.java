/*
 * Drives the SDK through the app-facing AnalyticsFacade. It starts a session, maps two tracking
 * levels to consent values and records an event with properties. The event is caught as a
 * NamedEventBroadcast on the shared SNAnalytics.broadcaster. The config shadows StringHelper's
 * static initializer, and the utils package is instrumented so the shadow applies.
 */
package com.zennetec.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.sdk.analytics.AnalyticsFacade;
import com.zennetec.sdk.analytics.AppseeTrackingLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's facade starts the SDK, maps the user's consent and records events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStringHelper.class, instrumentedPackages = "com.zennetec.analytics.internal.utils")
public class AnalyticsFacadeTest {

    @Test
    public void facadeStartsTheSdkMapsConsentAndRecordsEvents() throws Exception {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        AnalyticsFacade facade = new AnalyticsFacade();
        List<NamedEventBroadcast> events = new ArrayList<>();
        // The listener is owned by this test object, which unregisterOwner removes at the end. The
        // broadcaster is static, so it would otherwise keep feeding this list.
        SNAnalytics.broadcaster.register(this, NamedEventBroadcast.class, events::add, null, Integer.MIN_VALUE, false);

        facade.startSession("app-key", "auth", new StartOptions(null, null, "hashed-user", null, null, null));
        facade.setTrackingLevel(AppseeTrackingLevel.BASIC);
        // BASIC maps to Basic consent.
        assertEquals(SNAnalyticsTrackingLevel.Basic, SNAnalytics.getTrackingConsent());
        facade.setTrackingLevel(AppseeTrackingLevel.NO_OPT);
        // NO_OPT maps to Disabled.
        assertEquals(SNAnalyticsTrackingLevel.Disabled, SNAnalytics.getTrackingConsent());

        facade.addEventWithProperties("Favorite Saved", Collections.singletonMap("screen", "Home"));
        // Delivery goes through the main looper, so it is drained before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        NamedEventBroadcast saved = null;
        // Other broadcasts of this type may be in the list, so the match is picked by name,
        // keeping the last.
        for (NamedEventBroadcast e : events) if (e.getName().equals("Favorite Saved")) saved = e;
        assertEquals("Home", saved.getParams().get("screen"));
        SNAnalytics.broadcaster.unregisterOwner(this);
    }
}
