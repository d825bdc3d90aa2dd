/*
 * Assembles RefreshScreenController from real tab stacks, a ScreenEventProcessor, and one
 * RefreshCurrentScreenOmission shared by both. It runs over a ChangeStream with the all-tabs
 * scope, and the host reports tab "alp1" as current. A second screen is pushed on the Home stack,
 * and an Updated event for "incident" yields one Generic event for "alp1". Asking to refresh the
 * pushed screen then yields a Refresh event for it, while asking again for "alp1" yields nothing
 * more.
 */
package screen.refresh

import app.event.ScreenEventProcessor
import app.refresh.ChangeStream
import app.refresh.RefreshConfig
import app.refresh.RefreshConfigChange
import app.refresh.RefreshScope
import app.tabs.TabTitleResolver
import app.tabs2.TabStackController
import clientrefresh.ClientRefreshEventHandler
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarState
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabDiffer
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.Type
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import id.TabNavigationModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.NavigationStackManager
import navigation.NavigationState
import omission.RefreshCurrentScreenOmission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import refreshevents.Event2
import screenevents.ScreenEvent
import screenevents.ScreenEventProvider

/** Screens of the tab stacks are refreshed when the client refresh reports a change. */
@RunWith(RobolectricTestRunner::class)
class ClientRefreshTest {

    /**
     * Undoes the computation scheduler handler set below, so it does not leak into other tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theFirstScreensRefreshAtOnceAndTheRestWhenTheyAsk() {
        val tabs = listOf(TabModel("1", "Home", analyticsSysId = "alp1", type = TabModel.TabType.FAVORITES),
            TabModel("2", "Settings", analyticsSysId = "alp2", type = TabModel.TabType.SETTINGS))
        // The two TabModels become a tab bar snapshot and then navigation models, keyed by their
        // analyticsSysId.
        val snapshot = TabBarState(TabTitleResolver()).build(RuntimeEnvironment.getApplication(), emptyList(), tabs, null, null)
        val models = TabNavigationModel.fromTabDiff(TabDiffer.Result(snapshot.tabPairs))
        val host = object : NavigationStackManager {
            // Both the one-shot and the observed host state point at tab "alp1".
            override fun currentState() = Result.success<NavigationState>(NavigationState.PopState("alp1"))
            override fun observeState() = Observable.just<NavigationState>(NavigationState.PopState("alp1"))
            override fun observeTabModels() = Observable.just(models)
        }
        // One screen is refreshed ahead of the current one; the others wait.
        val config = object : ChangeStream {
            override val currentConfig: RefreshConfig = RefreshConfig.Default(true, RefreshScope.AllTabsScope, 0)
            override fun getChanges() = Observable.just(RefreshConfigChange(currentConfig, currentConfig))
        }
        val stacks = TabStackController(host)
        val omission = RefreshCurrentScreenOmission()
        val controller = RefreshScreenController(stacks, ScreenEventProcessor(config, stacks, omission, ClientRefreshEventHandler()),
            ScreenEventProvider(), config, omission, ClientRefreshEventHandler())
        // Subscribed first, so every refresh event below is recorded in order.
        val refreshed = controller.observeRefreshEvents().test()
        val home = snapshot.tabPairs[0].second
        // The stack controller subscribes to the tabs' stacks on a computation thread; run it here,
        // so that the push below comes after the subscription and is recorded before it returns.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        stacks.observeStackEvents().subscribe(controller::onScreenChanged)
        // One stack per tab.
        assertEquals(2, stacks.tabStacks.size)
        // Home now holds its root and the legal screen, so its stack has two entries.
        home.pushScreen(DestinationFactory.create(Type.SETTINGS_LEGAL))
        val legalTag = home.getCurrentStateLiveData().value!!.tag
        assertEquals(2, stacks.tabStacks["alp1"].orEmpty().size)

        controller.onRefreshEvent(Event2.Updated("incident"))
        refreshed.awaitCount(1)
        // The event is keyed by the tab "alp1", not by the legal screen's tag.
        assertEquals(listOf<ScreenEvent>(ScreenEvent.Generic("alp1", "incident")), refreshed.values())

        // The legal screen asks for its refresh and receives a Refresh event for its own tag.
        controller.refreshScreen(legalTag).blockingAwait()
        // "alp1" already had the Generic event, so asking again adds nothing and the list stays at
        // two.
        controller.refreshScreen("alp1").blockingAwait()
        assertEquals(listOf(ScreenEvent.Generic("alp1", "incident"), ScreenEvent.Refresh(legalTag)), refreshed.values())
    }
}
