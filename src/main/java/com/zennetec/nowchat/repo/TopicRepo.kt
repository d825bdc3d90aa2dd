package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.models.Topic

/**
 * The topics that match what the user types.
 */
interface TopicRepo {
    fun getTopicListLiveData(): LiveData<List<Topic>>

    fun fetchTopicSuggestions(userInput: String)

    fun clearTopicSuggestions()
}
