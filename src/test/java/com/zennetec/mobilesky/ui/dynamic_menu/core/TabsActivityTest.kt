package com.zennetec.mobilesky.ui.dynamic_menu.core

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tab screen as its start intent opens it: the tab bar on the activity's own view model. */
@RunWith(RobolectricTestRunner::class)
class TabsActivityTest {
    @Test
    fun theStartIntentShowsTheTabBarOnTheScreensOwnTabs() {
        val tabs = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar") as TabFragment

        assertTrue(bar.requireView() is TabLayout)
        assertSame(tabs.viewModel.tabBarViewModel, bar.tabBarViewModel)
        assertSame(tabs, bar.eventBus)
    }
}
