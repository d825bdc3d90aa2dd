/*
 * Checks that SNAnalytics.installJavascriptInterface registers an SNAnalyticsJavascriptInterface
 * on a WebView. It also checks events sent to the interface's static addEvent. One with JSON
 * parameters arrives on the broadcaster as a NamedEventBroadcast carrying the parsed params and
 * the optional category. One whose parameters are not JSON produces no broadcast.
 */
package com.zennetec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A web page records events through the JavaScript interface the SDK installs. */
@RunWith(RobolectricTestRunner.class)
public class SNAnalyticsJavascriptInterfaceTest {

    /**
     * Receives NamedEventBroadcasts in delivery order for this test object as owner.
     */
    private final List<NamedEventBroadcast> events = new ArrayList<>();

    @After
    public void tearDown() {
        // The broadcaster is static and shared, so this test's listener is removed after each
        // test.
        SNAnalytics.broadcaster.unregisterOwner(this);
    }

    @Test
    public void pageEventsReachTheSdkAndBadParametersAreDropped() {
        ApplicationHolder.setContext(RuntimeEnvironment.getApplication());
        SNAnalytics.broadcaster.register(this, NamedEventBroadcast.class, events::add, null, EventBus.PRIORITY_MIN, false);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());

        SNAnalytics.installJavascriptInterface(webView);
        // Installation is posted to the main looper, so the looper is drained before the web view
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The interface's name is one of the SDK's hidden strings, kept as it is here.
        assertTrue(shadowOf(webView).getJavascriptInterface("") instanceof SNAnalyticsJavascriptInterface);

        // The third argument becomes the event's category, and the JSON string "7" stays a string
        // param.
        SNAnalyticsJavascriptInterface.addEvent("Clicked", "{\"id\":\"7\"}", "Home");
        SNAnalyticsJavascriptInterface.addEvent("Broken", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        // Only one broadcast: the call with "not json" produced none.
        assertEquals(1, events.size());
        assertEquals("Clicked", events.get(0).getName());
        assertEquals("7", events.get(0).getParams().get("id"));
        assertEquals("Home", events.get(0).getCategory());
    }
}
