/*
 * Draws the drawer's pull bar and hands it the drawer behaviour to drive.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.compose.runtime.Composable
import calendar2.PullBarComponent

@Composable
internal fun DrawerBehaviorContent(behavior: Calendar2DrawerLayoutBehavior<*>) {
    PullBarComponent(behavior)
}
