package com.zennetec.nowchat.ui.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.repo.TopicCategoryRepo

/**
 *   High level desc: [TopicPickerDialogViewModel] :
 *                   -> Provides topic picker, category picker and search topic logic
 */
class TopicPickerDialogViewModel(private val topicCategoryRepo: TopicCategoryRepo) : ViewModel() {

    private val filteredSearchTopicsMutableLive = MutableLiveData<List<Topic>>()
    val filteredSearchTopicsLiveData: LiveData<List<Topic>> = filteredSearchTopicsMutableLive

    /**
     * Seeded once from the repo's current value while the object is built; later repo updates
     * don't reach it until a search runs.
     */
    private val filteredSearchCategoryTopicsMutableLive =
        MutableLiveData<List<TopicPickerCategory>>(getTopicPickerCategories())
    val filteredSearchCategoryTopicsLiveData: LiveData<List<TopicPickerCategory>> =
        filteredSearchCategoryTopicsMutableLive

    private fun sortList(list: List<Option<String>>): List<Option<String>> {
        // Case-insensitive, so "alpha" and "Alpha" sort together.
        return list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayValue })
    }

    // Fetch the topic picker categories and topics
    fun getTopicPickerCategories(): List<TopicPickerCategory> {
        // Reads the current value only. A null value gives an empty list, and only
        // AllTopicsButtonViewModel and PromotedTopicsViewModel items contribute.
        val messages = topicCategoryRepo.topicCategoryLiveData
        val categories = mutableListOf<TopicPickerCategory>()
        messages.value?.forEach { message ->
            when (message) {
                is AllTopicsButtonViewModel -> {
                    message.topics.forEach { category ->
                        categories.add(TopicPickerCategory(category.label, category.topics))
                    }
                }
                is PromotedTopicsViewModel -> {
                    message.categories.forEach { category ->
                        categories.add(TopicPickerCategory(category.label, category.topics))
                    }
                }
            }
        }
        return categories
    }

    //Clear the topic and category search
    fun clearTopicAndCategorySearch() {
        // The result is discarded; this is called for its side effect of resetting the LiveData.
        topicAndCategorySearch("", getTopicPickerCategories())
    }

    //Returns a list of topic category items.
    fun topicAndCategorySearch(
        searchTerm: String,
        topicCategoryList: List<TopicPickerCategory>
    ): List<TopicPickerCategory> {

        // Result order: categories matched in the first label tier, then the second, then the
        // third (each sorted by label), then categories kept only for matching topics, in input
        // order.
        val searchStartWordArray = ArrayList<TopicPickerCategory>()
        val searchStartWordInnerArray = ArrayList<TopicPickerCategory>()
        val searchAnywhereArray = ArrayList<TopicPickerCategory>()
        // These three lists are reused across categories and must be cleared after each one, or
        // topics would carry over into later categories.
        val topicSearchStartWordArray = mutableListOf<Option<String>>()
        val topicSearchStartWordInnerArray = mutableListOf<Option<String>>()
        val topicSearchAnywhereArray = mutableListOf<Option<String>>()
        val topicCategoryArray = ArrayList<TopicPickerCategory>()
        val finalArray = ArrayList<TopicPickerCategory>()

        // Loop to take each category and its topics
        for (category in topicCategoryList) {
            val topicCategoryItemArray = mutableListOf<Option<String>>()
            // Category label checking if matches the search term by starting word
            if (category?.label != null && category.label.let {
                    it.startsWith(searchTerm, true)
                }) {
                // A category whose label matches is added whole with all its topics, and its
                // topics are not filtered.
                searchStartWordArray.add(category)
            }
            // Category label checking if matches the searched term by inner starting word
            else if (category?.label != null && category.label.let {
                    // Looks for the term right after a space, at the start of an inner word.
                    it.contains(" $searchTerm", true)
                }) {
                searchStartWordInnerArray.add(category)
            }
            // Category label checking if matches the search term by anywhere
            else if (category?.label != null && category.label.let {
                    it.contains(searchTerm, true)
                }) {
                searchAnywhereArray.add(category)
            }
            // Loop over the topics of the category
            else {
                // Reached only when no label tier matched; each topic lands in at most one tier,
                // the first one it matches.
                for (categoryItem in category?.topics.orEmpty()) {
                    // Topic value of checking each item matches the search term by starting word
                    if (categoryItem.displayValue.let {
                            it.startsWith(searchTerm, true)
                        }) {
                        topicSearchStartWordArray.add(categoryItem)

                    }
                    // Topic value of checking each item matches the search term by inner starting word
                    else if (categoryItem.displayValue.let {
                            it.contains(" $searchTerm", true)
                        }) {
                        topicSearchStartWordInnerArray.add(categoryItem)

                    }
                    // Topic value of checking each item matches the search term by anywhere
                    else if (categoryItem.displayValue.let {
                            it.contains(searchTerm, true)
                        }) {

                        topicSearchAnywhereArray.add(categoryItem)
                    }
                }

            }
            topicCategoryItemArray.addAll(sortList(topicSearchStartWordArray))
            topicCategoryItemArray.addAll(sortList(topicSearchStartWordInnerArray))
            topicCategoryItemArray.addAll(sortList(topicSearchAnywhereArray))
            topicSearchStartWordArray.clear()
            topicSearchStartWordInnerArray.clear()
            topicSearchAnywhereArray.clear()
            // Categories with no matching topics are dropped from the topic-only group.
            if(topicCategoryItemArray.isNotEmpty()) {
                // toList() copies, so clearing the working list afterwards leaves the stored
                // category intact.
                topicCategoryArray.add(
                    TopicPickerCategory(
                        category?.label,
                        topicCategoryItemArray.toList()
                    )
                )
                topicCategoryItemArray.clear()
            }
        }
        if (searchStartWordArray.size > 1) {
            // sortBy uses plain String order, which is case-sensitive, unlike sortList. Labels
            // here are non-null because the match required them.
            searchStartWordArray.sortBy { it.label }
        }
        finalArray.addAll(searchStartWordArray)
        if (searchStartWordInnerArray.size > 1) {
            searchStartWordInnerArray.sortBy { it.label }
        }
        finalArray.addAll(searchStartWordInnerArray)
        if (searchAnywhereArray.size > 1) {
            searchAnywhereArray.sortBy { it.label }
        }
        finalArray.addAll(searchAnywhereArray)
        finalArray.addAll(topicCategoryArray)
        // setValue must run on the main thread.
        filteredSearchCategoryTopicsMutableLive.value = finalArray
        return finalArray
    }

}
