package com.zennetec.mobilesky.ui.documents.templates.calendar2

import app.databinding.CalendarTemplateBinding
import java.time.LocalDate
import viewutils.runOnGlobalLayout

/**
 * Scrolls the list to the date, then syncs the sticky title after the next layout.
 */
class AgendaUpdateAction(private val fragment: Calendar2TemplateFragment, private val date: LocalDate, private val binding: CalendarTemplateBinding) : () -> Unit {

    /**
     * The sticky-title listener is attached only after the layout that follows this scroll.
     */
    override fun invoke() {
        fragment.scrollToDate(date)

        binding.rvAgenda.runOnGlobalLayout(ScrollSyncAction(binding, fragment))
    }
}
