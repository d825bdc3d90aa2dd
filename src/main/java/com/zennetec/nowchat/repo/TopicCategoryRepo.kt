package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * The topic categories that the conversation's topic picker rows offer.
 */
interface TopicCategoryRepo {
    /**
     * The rows of the conversation; those that offer topics are kept.
     */
    val topicCategoryLiveData: LiveData<List<InlineViewModel>>

    fun updateTopicCategories(viewModels: List<InlineViewModel>?)

    /**
     * Every topic of the offered categories.
     */
    fun getTopicListLiveData(): LiveData<List<Topic>>
}
