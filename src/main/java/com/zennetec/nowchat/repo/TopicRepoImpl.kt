package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.PlatformService
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider

class TopicRepoImpl(
    private val platformService: PlatformService,
    private val consumerAccountId: Provider<String?>,
    private val deviceId: Provider<String>,
    private val nowChat: NowChat
) : TopicRepo {
    private val topics = MutableLiveData<List<Topic>>(emptyList())
    private var request: Disposable? = null

    override fun getTopicListLiveData(): LiveData<List<Topic>> = topics

    override fun fetchTopicSuggestions(userInput: String) {
        request?.dispose()
        if (userInput.isBlank()) {
            clearTopicSuggestions()
            return
        }
        request = platformService.fetchTopicSuggestions(userInput, deviceId.get(), consumerAccountId.get().orEmpty())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> topics.postValue(response.body()?.result.orEmpty()) },
                { NowChatLog.e("TopicRepo: unable to fetch topic suggestions: ${it.message}") }
            )
    }

    override fun clearTopicSuggestions() {
        request?.dispose()
        topics.postValue(emptyList())
    }
}
