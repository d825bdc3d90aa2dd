/*
 * Runs the picker's search for "laptop" over three categories: one whose own label matches, one
 * with matching topics and one with no match. It checks which categories come back, in what order,
 * which topics each keeps, and that the same result is published on the view model's filtered
 * LiveData.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.repo.TopicCategoryRepoImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching the topic picker keeps a matching category whole, else only its matching topics, best match first. */
@RunWith(RobolectricTestRunner::class)
class TopicSearchTest {
    /**
     * Each option's value is the display name lowercased with spaces turned into underscores, so
     * "Order a laptop" gives "order_a_laptop".
     */
    private fun topics(vararg names: String) = names.map { Option(it, it.lowercase().replace(' ', '_')) }

    @Test
    fun categoriesMatchBeforeTopicsAndTopicsRankByWordStart() {
        val picker = TopicPickerDialogViewModel(TopicCategoryRepoImpl())
        val categories = listOf(
            TopicPickerCategory("Hardware", topics("Order a laptop", "Laptop repair", "Monitor")),
            TopicPickerCategory("Laptop policies", topics("Loan rules")),
            TopicPickerCategory("Accounts", topics("Reset password")),
        )

        val found = picker.topicAndCategorySearch("laptop", categories)

        // "Laptop policies" matches on its own label and comes first, "Hardware" matches only
        // through topics, and "Accounts" has no match, so it is dropped.
        assertEquals(listOf("Laptop policies", "Hardware"), found.map { it.label })
        // A category kept for its label keeps all its topics, even "Loan rules", which does not
        // contain the query.
        assertEquals(listOf("Loan rules"), found[0].topics.map { it.displayValue })
        // "Laptop repair" starts with the query, so it ranks above "Order a laptop", where the
        // match starts a later word; "Monitor" is left out.
        assertEquals(listOf("Laptop repair", "Order a laptop"), found[1].topics.map { it.displayValue })
        assertEquals(found, picker.filteredSearchCategoryTopicsLiveData.value)
    }
}
