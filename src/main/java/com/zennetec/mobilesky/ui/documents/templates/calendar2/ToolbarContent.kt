/*
 * Renders the calendar date picker's top component from the fragment's view model.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.compose.runtime.Composable
import calendar2.Calendar2DatePickerTopComponent as CalendarHeader

@Composable
internal fun ToolbarContent(fragment: Calendar2TemplateFragment) {
    CalendarHeader(fragment.viewModel)
}
