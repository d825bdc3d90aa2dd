package com.zennetec.mobilesky.ui.search

/**
 * Search section that holds the standard search results.
 */
class StandardResultsSection(
    type: SearchSection.SectionType,
    val standardSearchResults: SearchViewModel.GlobalSearchResults?
) : SearchSection(type)
