package com.zennetec.mobilesky.ui.dynamic_menu.core

import navigation.ScreenChangeObserver

/** The tabs of a tab bar load, each with the stack whose changes it reports. */
class TabDiffer {
    data class Result(val tabObserverPairs: List<Pair<Tab, ScreenChangeObserver>>)
}
