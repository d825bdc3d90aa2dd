package app.globalsearch

/** The header of a group of suggestions, shown with the group's name. */
class SectionHeaderItem(val title: String) : GlobalSearchItem()
