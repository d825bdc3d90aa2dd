package refresh

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import screenevents.ScreenEvent
import screenevents.ScreenEventProvider

/** P06 job: a screen asks for its own refresh, and the screens observing the refresh events get it. */
class ClientRefreshManagerTest {

    @Test
    fun refreshReachesTheObservingScreensAndEnds() {
        val manager = ClientRefreshManager(ScreenEventProvider())
        val events = manager.observeDocumentEvents().test()

        manager.refresh("incident_list").test().assertComplete()

        assertEquals(listOf<ScreenEvent>(ScreenEvent.Refresh("incident_list")), events.values())
        assertFalse(manager.isRefreshing())
    }
}
