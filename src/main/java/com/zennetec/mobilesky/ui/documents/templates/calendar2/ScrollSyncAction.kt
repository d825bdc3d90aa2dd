package com.zennetec.mobilesky.ui.documents.templates.calendar2

import app.databinding.CalendarTemplateBinding
import calendar2.StickyHeaderScrollListener

/**
 * Adds the scroll listener that keeps the sticky date title in sync with the list.
 */
class ScrollSyncAction(private val binding: CalendarTemplateBinding, private val fragment: Calendar2TemplateFragment) : () -> Unit {

    /**
     * Adds a new listener on each call, so it should run only once per list.
     */
    override fun invoke() {
        binding.rvAgenda.addOnScrollListener(StickyHeaderScrollListener(fragment.viewModel, binding.stickyDateTitle))
    }
}
