package com.zennetec.mobilesky.ui.search

/**
 * Container for a placeholder on the search section list
 */
internal class PlaceholderItem(type: SearchSection.SectionType) : SearchSection(type)
