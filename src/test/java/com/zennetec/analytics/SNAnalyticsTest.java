/*
 * Exercises SNAnalytics's static API on its shared broadcaster, and separately checks that
 * JsonSharedPreferences reads a stored set. setUp builds a LifecycleSdkManager and a
 * UserIdentityTracker on that broadcaster, then subscribes this test to four broadcast types. last
 * returns the newest broadcast of a type. idle drains the main looper so posted work and
 * deliveries finish first. tearDown unregisters every owner, so later tests on the same static
 * broadcaster start without these listeners.
 */
package com.zennetec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleContext;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSdkManager;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentityTracker;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserIdentityBroadcast;
import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's static API starts tracking and records consent, user, events and traces. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStringHelper.class, instrumentedPackages = "com.zennetec.analytics.internal.utils")
public class SNAnalyticsTest {

    /**
     * Every broadcast of the four types, mixed, in delivery order.
     */
    private final List<Object> received = new ArrayList<>();
    /**
     * The manager and tracker are given the broadcaster, so they are unregistered as owners along
     * with the test.
     */
    private final List<Object> owners = new ArrayList<>();

    @Before
    public void setUp() {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        // Both helpers run their work on the main looper, which idle drains.
        Handler main = new Handler(Looper.getMainLooper());
        owners.add(new LifecycleSdkManager(SNAnalytics.broadcaster, main));
        owners.add(new UserIdentityTracker(SNAnalytics.broadcaster, main));
        owners.add(this);
        for (Class<?> type : new Class<?>[]{LifecycleBroadcast.class, NamedEventBroadcast.class,
                PerformanceBroadcast.class, UserIdentityBroadcast.class}) {
            SNAnalytics.broadcaster.register(this, type, received::add, null, EventBus.PRIORITY_MIN, false);
        }
    }

    @After
    public void tearDown() {
        for (Object owner : owners) SNAnalytics.broadcaster.unregisterOwner(owner);
    }

    /**
     * Scans from the end, so it returns the most recent broadcast of the type. It throws if there
     * is none, so a missing broadcast fails with the type named.
     */
    private <T> T last(Class<T> type) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (type.isInstance(received.get(i))) return type.cast(received.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRecordsConsentUserEventsAndTraces() throws Exception {
        // The permissions init checks are named by hidden strings, so it stops after its setup.
        SNAnalytics.init(RuntimeEnvironment.getApplication());
        // Tracking level Full becomes the consent, and "domain" is read back from DomainId.
        SNAnalytics.start("app-key", "secret",
                new StartOptions(null, SNAnalyticsTrackingLevel.Full, null, null, "domain", null));
        idle();
        // After start, the newest lifecycle broadcast is ACTIVE and carries the app key as appId.
        LifecycleBroadcast state = last(LifecycleBroadcast.class);
        assertEquals(LifecycleContext.ACTIVE, state.getContext());
        assertEquals("app-key", state.getInfo().getCredentials().appId);
        assertEquals(SNAnalyticsTrackingLevel.Full, SNAnalytics.getTrackingConsent());
        assertEquals("domain", SNAnalytics.DomainId);

        SNAnalytics.setUserId("user-1");
        SNAnalytics.addEvent("Opened", Collections.singletonMap("count", 1));
        idle();
        assertEquals("user-1", last(UserIdentityBroadcast.class).getUser().getId());
        NamedEventBroadcast event = last(NamedEventBroadcast.class);
        assertEquals("Opened", event.getName());
        // Params keep their value type: the Integer 1, not the string "1".
        assertEquals(1, event.getParams().get("count"));

        PerformanceTrace trace = SNAnalytics.startPerformanceTrace("home", "load");
        trace.setProperties(Collections.singletonMap("tab", "favorites"));
        trace.end();
        // Trace properties are encoded under attributes in the performance data's JSON.
        assertEquals("favorites", last(PerformanceBroadcast.class).performanceData.encode()
                .getJSONObject("attributes").getString("tab"));
        // A blank name gives no trace.
        assertNull(SNAnalytics.startPerformanceTrace(" ", "load"));

        SNAnalytics.setTrackingConsent(SNAnalyticsTrackingLevel.Disabled);
        idle();
        // Setting Disabled consent sends a DISABLED lifecycle broadcast.
        assertEquals(LifecycleContext.DISABLED, last(LifecycleBroadcast.class).getContext());
    }

    @Test
    public void aSavedStringSetReadsBackAsASet() throws Exception {
        // The store is keyed by name. getFile gives the path JsonSharedPreferences reads, and its
        // parent folder is created because Files.write does not create folders.
        DataStore store = new DataStore("prefs-key");
        File file = store.getFile(JsonSharedPreferences.fileName);
        file.getParentFile().mkdirs();
        // The file as a commit writes it: the set becomes a JSON array.
        Files.write(file.toPath(), new JSONObject(Collections.singletonMap("tags",
                Collections.singleton("a"))).toString().getBytes(StandardCharsets.UTF_8));
        // The JSON array is read back as a Set, not a list, and null is the default when the key
        // is missing.
        assertEquals(Collections.singleton("a"), new JsonSharedPreferences(store).getStringSet("tags", null));
    }
}
