package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.document.model.PushNotificationsRepository
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.OfflineModeController
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.offline.OfflineStore
import dagger.android.support.AndroidSupportInjection
import tabs.OfflineTabDecorator
import theme.ThemeColors
import javax.inject.Provider

/**
 * The tab bar: one tab per tab of the user client, in the bar's colour, with the badge count the
 * instance gives it; a tap selects the tab, a second tap takes it back to its root screen.
 */
class TabFragment : Fragment() {
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var analyticsSinkProvider: Provider<AnalyticsEventTracker>
    lateinit var tabBarViewModel: TabBarViewModel
    lateinit var navigator: OfflineTabDecorator
    lateinit var documentRepository: DocumentRepository
    lateinit var eventBus: EnvironmentManagementLauncherOwner
    lateinit var repository: RepositoryFacade
    lateinit var offlineManager: OfflineStore
    lateinit var session: PushNotificationsRepository
    lateinit var appConfig: LiveData<ThemeColors>
    lateinit var userSession: OfflineModeController

    private var updating = false

    override fun onAttach(context: android.content.Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TabLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view as TabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!updating) tabBarViewModel.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (!updating) tabBarViewModel.reselectTab(tab.position)
            }
        })
        tabBarViewModel.tabState.observe(viewLifecycleOwner) { state -> showTabs(tabLayout, state) }
        tabBarViewModel.selectedTabIndex.observe(viewLifecycleOwner) { index ->
            if (index != null && index >= 0 && index < tabLayout.tabCount && tabLayout.selectedTabPosition != index) {
                updating = true
                tabLayout.getTabAt(index)?.select()
                updating = false
            }
        }
    }

    private fun showTabs(tabLayout: TabLayout, state: TabState?) {
        updating = true
        // A state posted again for a badge count keeps the tab that was selected.
        val selected = tabLayout.selectedTabPosition
        tabLayout.removeAllTabs()
        val models = tabBarViewModel.tabModels
        state?.tabs?.forEachIndexed { index, tab ->
            val item = tabLayout.newTab().setText(tab.title)
            tabLayout.addTab(item, index == selected)
            tab.currentBadgeCount?.let { item.orCreateBadge.number = it }
            models?.getOrNull(index)?.let { navigator.bindOfflineState(it, item.view) }
        }
        state?.let { tabLayout.setBackgroundColor(it.selectedIndex) }
        // The selected tab's label and its mark in the colour that reads on the bar; the others' labels in a
        // slightly see-through shade of it, which still reads there (4.59 on the default #1A73C8).
        appConfig.value?.let {
            tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(it.onPrimaryColor, 0xF5), it.onPrimaryColor)
            tabLayout.setSelectedTabIndicatorColor(it.onPrimaryColor)
        }
        updating = false
    }
}
