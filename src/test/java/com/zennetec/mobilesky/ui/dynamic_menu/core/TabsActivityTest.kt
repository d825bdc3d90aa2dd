/*
 * Checks the tab screen as built from its start intent. Without signing in, its tab bar fragment
 * shares the activity's view model and uses the activity as its event bus. Once signed in to the
 * stub, an unselected tab's label must contrast enough with the bar's colour.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.ScreenLegibility
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.instance.InstanceServer

/** The tab screen as its start intent opens it: the tab bar on the activity's own view model. */
@RunWith(RobolectricTestRunner::class)
class TabsActivityTest {
    /**
     * Serves two tabs, so that there is a second, unselected tab to read.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"},{"Id":"work","Title":"Work","Type":"ALP"}]}}""")
    }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theStartIntentShowsTheTabBarOnTheScreensOwnTabs() {
        val tabs = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar") as TabFragment

        assertTrue(bar.requireView() is TabLayout)
        assertSame(tabs.viewModel.tabBarViewModel, bar.tabBarViewModel)
        assertSame(tabs, bar.eventBus)
    }

    @Test
    fun anUnselectedTabsLabelReadsOnTheBar() {
        // Signs in and starts the activity without open, since only the tab bar is needed and no
        // record.
        val tabs = RecordTab(server).start().activity
        RecordTab.idle { tabs.viewModel.tabBarViewModel.tabState.value != null }
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        // Tab 1 is the unselected one after a fresh start, and its view must hold exactly one
        // TextView.
        val label = bar.getTabAt(1)!!.view.children.filterIsInstance<TextView>().single()
        // The bar's background must be a plain ColorDrawable for this cast to work.
        val behind = (bar.background as ColorDrawable).color
        // The text colour is laid over the background first, so a translucent label is judged by
        // the colour it actually shows.
        val ratio = ScreenLegibility.contrast(ColorUtils.compositeColors(label.currentTextColor, behind), behind)
        // 4.5 is the lowest ratio accepted; on failure the message prints the label and its ratio
        // to two decimals.
        assertTrue("\"%s\" at contrast %.2f".format(label.text, ratio), ratio >= 4.5)
    }
}
