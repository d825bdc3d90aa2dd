package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import app.tabs.TabTitleResolver
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel

/**
 * Builds the tab bar's snapshots from the user client's tab models. A tab keeps its stack across
 * loads as long as a tab with the same id stays in the bar, so a refresh does not lose navigation.
 */
class TabBarState(private val titleResolver: TabTitleResolver) {

    private val stacks = HashMap<String, FragmentStateStack>()

    /**
     * @param defaultTabPair the pair at position [DEFAULT_TAB_INDEX] of the current snapshot, whose
     * stack the new snapshot keeps at that position.
     */
    fun build(
        context: Context,
        previousTabModels: List<TabModel>,
        tabModels: List<TabModel>,
        currentTabModel: TabModel?,
        defaultTabPair: Pair<Tab, FragmentStateStack>?
    ): Snapshot {
        val newIds = tabModels.map { keyOf(it) }.toSet()
        // Stacks of tabs that left the bar are dropped.
        stacks.keys.retainAll(newIds)
        val pairs = tabModels.mapIndexed { index, model ->
            val tab = Tab(model.id, model.title, model.iconName, model.analyticsSysId, model.type.name,
                model.appScopeInfo, model.badgeCountId)
            tab.currentBadgeCount = model.currentBadgeCount
            val stack = if (index == DEFAULT_TAB_INDEX && defaultTabPair != null &&
                previousTabModels.getOrNull(index)?.let { keyOf(it) } == keyOf(model)) {
                defaultTabPair.second
            } else {
                stacks.getOrPut(keyOf(model)) { FragmentStateStack(DestinationFactory.fromTabModel(model)) }
            }
            Pair(tab, stack)
        }
        val selected = currentTabModel?.let { current ->
            tabModels.indexOfFirst { it.analyticsSysId == current.analyticsSysId && keyOf(it) == keyOf(current) }
        }?.takeIf { it >= 0 } ?: 0
        // The ids are those of the tabs past the one at DEFAULT_TAB_INDEX: a snapshot with any has a pair there.
        return Snapshot(tabModels, pairs, tabModels.drop(DEFAULT_TAB_INDEX + 1).map { keyOf(it) }, if (pairs.isEmpty()) -1 else selected)
    }

    fun getTabTitle(context: Context, tab: Tab): String = titleResolver.getTabTitle(context, tab)

    fun clear() {
        stacks.clear()
    }

    private fun keyOf(model: TabModel) = model.id ?: model.analyticsSysId ?: model.title.orEmpty()

    /**
     * One state of the tab bar: its models, tabs with their stacks, the ids of the tabs past the
     * one at [DEFAULT_TAB_INDEX], and the selected position.
     */
    class Snapshot(
        val tabModels: List<TabModel>,
        val tabPairs: List<Pair<Tab, FragmentStateStack>>,
        val tabIds: List<String>,
        val selectedIndex: Int,
    ) {
        val tabMap: Map<Int, TabModel>
            get() = tabModels.withIndex().associate { it.index to it.value }

        /** The analytics ids of the tabs with these ids. */
        fun getAnalyticsIds(ids: List<String>): List<String?> =
            tabModels.filter { (it.id ?: it.analyticsSysId ?: it.title.orEmpty()) in ids }.map { it.analyticsSysId }
    }

    object Empty {
        @JvmStatic
        fun empty() = Snapshot(emptyList(), emptyList(), emptyList(), -1)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 4
    }
}
