/*
 * Drives the analytics SDK's session pipeline under Robolectric. Managers built on one EventBus
 * and a main-looper Handler react to posted broadcasts, and the tests read the resulting
 * SessionState changes after idling the looper. The upload test then polls a local AnalyticsServer
 * and the key's DataStore until the stored session has been sent and removed. Two short tests
 * check that fetchConfig gives null with the server stopped and that a session's text leaves out
 * its secret.
 */
package com.zennetec.analytics.internal.layers.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.ShadowStringHelper;
import com.zennetec.analytics.internal.layers.api.broadcasts.EnabledBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSdkManager;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionImpl;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentityTracker;
import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.layers.store.SessionStoreImpl;
import com.zennetec.analytics.internal.layers.store.SessionStoreManager;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.analytics.AnalyticsServer;

/** A recorded session is stored and uploaded to the back end (the stand-in server). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStringHelper.class, instrumentedPackages = "com.zennetec.analytics.internal.utils")
public class UploadTest {

    private AnalyticsServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server started with port 0, and BaseURL points at its url so the
        // SDK's requests reach it; tearDown stops it again.
        server = AnalyticsServer.start(0);
        SNAnalytics.BaseURL = server.url();
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The managers were given a Handler on this looper, so their queued work runs only when this
     * is called, and each state assertion after a post depends on it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void endedSessionIsSavedAndUploaded() throws Exception {
        EventBus bus = new EventBus();
        Handler main = new Handler(Looper.getMainLooper());
        Networker networker = new Networker();
        // The test keeps no reference to these managers and reaches them only through what it
        // posts on bus.
        new LifecycleSdkManager(bus, main);
        new UserIdentityTracker(bus, main);
        new SessionLifecycleManager(bus, main, System::currentTimeMillis);
        new SessionUploadHandler(bus, main, networker);
        new SessionStoreManager(bus, main, new SessionStoreImpl(main, main));
        new UploadManager(bus, main, networker);
        // states records each SessionState carried by a SessionChangeBroadcast, in order; the
        // assertions read only its last entry.
        List<SessionState> states = new ArrayList<>();
        bus.register(this, SessionChangeBroadcast.class, (SessionChangeBroadcast b) -> states.add(b.state),
                null, EventBus.PRIORITY_MIN, false);

        bus.post(new LifecycleBroadcast(new SdkKeyPair("app-key", "secret")));
        bus.post(new ConnectivityEvent(true));
        idle();
        assertEquals(SessionState.STARTED, states.get(states.size() - 1));

        bus.post(new NamedEventBroadcast("Checkout", Collections.singletonMap("items", 2)));
        // Sleeping 1100 ms makes the session last over a second, so it ends as ENDED. The next
        // test posts EnabledBroadcast with no wait and gets DISCARDED.
        Thread.sleep(1100);
        bus.post(new EnabledBroadcast(true));
        idle();
        assertEquals(SessionState.ENDED, states.get(states.size() - 1));

        // The uploaded session's file is deleted once the server has answered, on the networker's thread.
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 50 ms until the server holds at least two requests and the app key's
        // DataStore lists no pending sessions, giving up after 20000 ms so the asserts below
        // report what is missing.
        while ((server.received().size() < 2 || !new DataStore("app-key").pendingSessions().isEmpty())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        List<AnalyticsServer.Received> received = server.received();
        // The configuration request must come first and the session upload second, with the upload
        // carrying the key pair's app key.
        assertEquals("/config", received.get(0).path);
        assertEquals("/sessions", received.get(1).path);
        assertEquals("app-key", received.get(1).appKey);
        // The same pending list is read again through a new SdkSessionImpl's store, so both routes
        // must agree that nothing is left.
        assertTrue(new SdkSessionImpl(new SdkKeyPair("app-key", "secret")).getStore().pendingSessions().isEmpty());
    }

    @Test
    public void aSessionEndedWithinASecondIsDiscarded() {
        EventBus bus = new EventBus();
        Handler main = new Handler(Looper.getMainLooper());
        new LifecycleSdkManager(bus, main);
        new SessionLifecycleManager(bus, main, System::currentTimeMillis);
        new SessionUploadHandler(bus, main, new Networker());
        List<SessionState> states = new ArrayList<>();
        bus.register(this, SessionChangeBroadcast.class, (SessionChangeBroadcast b) -> states.add(b.state),
                null, EventBus.PRIORITY_MIN, false);
        bus.post(new LifecycleBroadcast(new SdkKeyPair("short-key", "secret")));
        bus.post(new ConnectivityEvent(true));
        idle();
        assertEquals(SessionState.STARTED, states.get(states.size() - 1));
        // EnabledBroadcast follows straight after STARTED, well under a second, so the session
        // ends as DISCARDED rather than ENDED.
        bus.post(new EnabledBroadcast(true));
        idle();
        assertEquals(SessionState.DISCARDED, states.get(states.size() - 1));
    }

    @Test
    public void refusedConfigurationYieldsNoConfig() throws Exception {
        // With the server stopped, fetchConfig must return null, because a thrown exception would
        // fail the test. A new server is then started so tearDown has a running one to stop.
        server.stop();
        assertNull(new Networker().fetchConfig(new SdkSessionImpl(new SdkKeyPair("app-key", "secret"))));
        server = AnalyticsServer.start(0);
    }

    @Test
    public void aSessionsTextLeavesOutItsSecret() {
        SdkSessionImpl session = new SdkSessionImpl(new SdkKeyPair("app-key", "the-secret"));
        assertFalse(session.toString().contains("the-secret"));
    }
}
