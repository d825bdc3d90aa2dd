/*
 * Defines the section base class whose SectionType tags each row of SearchResultsAdapter.
 * fromIndex maps an adapter view type, which is an enum ordinal, back to its entry and rejects
 * values out of range.
 */
package com.zennetec.mobilesky.ui.search

open class SearchSection(
    val type: SectionType
) {
    enum class SectionType {
        GENIUS_RESULTS_LOADING_SECTION,
        GENIUS_RESULTS_SECTION,
        STANDARD_RESULTS_NON_GROUPED_SECTION,
        STANDARD_RESULTS_GROUPED_SECTION;

        companion object {
            fun fromIndex(index: Int): SectionType {
                // For example, 2 returns STANDARD_RESULTS_NON_GROUPED_SECTION, while -1 or 4
                // throws.
                return if (index in 0 until values().size) {
                    values()[index]
                } else {
                    throw IllegalArgumentException(
                        "Illegal index value $index for enum ${SectionType::class.java.simpleName}"
                    )
                }
            }
        }
    }
}
