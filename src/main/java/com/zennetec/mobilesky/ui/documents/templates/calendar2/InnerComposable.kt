/*
 * Renders the calendar date picker from the fragment's view model, passing the optional cross-fade
 * flow that follows the drawer's movement.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.compose.runtime.Composable
import ui.compose.CrossFadeAnimation
import calendar2.Calendar2DatePickerComponent as CalendarContent
import kotlinx.coroutines.flow.Flow

@Composable
internal fun InnerComposable(fragment: Calendar2TemplateFragment, fade: Flow<CrossFadeAnimation>?) {
    CalendarContent(fragment.viewModel, fade)
}
