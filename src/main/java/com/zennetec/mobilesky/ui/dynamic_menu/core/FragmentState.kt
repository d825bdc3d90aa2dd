package com.zennetec.mobilesky.ui.dynamic_menu.core

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen

/**
 * One entry of a tab's stack: the destination shown and the tag of the fragment that shows it.
 */
data class FragmentState(
    val destinationScreen: DestinationScreen,
    val tag: String,
)
