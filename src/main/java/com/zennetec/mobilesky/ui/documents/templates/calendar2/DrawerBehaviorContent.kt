package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.compose.runtime.Composable
import calendarui.CalendarDrawerHandle

/**
 * Draws the drawer handle bound to the given behavior.
 */
@Composable
internal fun DrawerBehaviorContent(behavior: Calendar2DrawerLayoutBehavior<*>) {
    CalendarDrawerHandle(behavior)
}
