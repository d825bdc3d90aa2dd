/*
 * Builds a ClientRefreshManager on a fresh ScreenEventProvider with a default refresh config. It
 * refreshes one screen and checks that observers get exactly one Refresh event and that the
 * manager is idle afterward.
 */
package refresh

import app.refresh.ConfigProvider
import app.refresh.RefreshConfig
import app.refresh.RefreshScopeDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import screenevents.ScreenEvent
import screenevents.ScreenEventProvider

/** A screen asks for its own refresh, and the screens observing the refresh events get it. */
class ClientRefreshManagerTest {

    @Test
    fun refreshReachesTheObservingScreensAndEnds() {
        val config = object : ConfigProvider {
            override val currentConfig = RefreshConfig.Default(true, RefreshScopeDefaults.getDefaultScope(), 1)
        }
        val manager = ClientRefreshManager(ScreenEventProvider(), config)
        // The observer is attached before refresh, so it is there to receive the event that
        // refresh emits.
        val events = manager.observeDocumentEvents().test()

        manager.refresh("incident_list").test().assertComplete()

        assertEquals(listOf<ScreenEvent>(ScreenEvent.Refresh("incident_list")), events.values())
        assertFalse(manager.isRefreshing())
    }
}
