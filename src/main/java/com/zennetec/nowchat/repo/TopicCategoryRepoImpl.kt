package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel

class TopicCategoryRepoImpl : TopicCategoryRepo {
    private val categories = MutableLiveData<List<InlineViewModel>>(emptyList())

    override val topicCategoryLiveData: LiveData<List<InlineViewModel>>
        get() = categories

    override fun updateTopicCategories(viewModels: List<InlineViewModel>?) {
        categories.value = viewModels.orEmpty()
            .filter { it is AllTopicsButtonViewModel || it is PromotedTopicsViewModel }
    }

    override fun getTopicListLiveData(): LiveData<List<Topic>> = categories.map { rows ->
        rows.flatMap { row ->
            when (row) {
                is AllTopicsButtonViewModel -> row.topics
                is PromotedTopicsViewModel -> row.categories
                else -> emptyList()
            }
        }.flatMap { category -> category.topics.map { Topic(it.displayValue, it.value) } }
    }
}
