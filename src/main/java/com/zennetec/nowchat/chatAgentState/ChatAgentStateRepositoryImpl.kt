package com.zennetec.nowchat.chatAgentState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Keeps the latest state for new observers; starts with the virtual agent.
 */
class ChatAgentStateRepositoryImpl : ChatAgentStateRepository {
    private var subject: BehaviorSubject<ChatAgentState> =
        BehaviorSubject.createDefault(ChatAgentState.VirtualAgentState)

    override val chatAgentStateObservable: Observable<ChatAgentState>
        get() = subject.hide()

    override fun emit(state: ChatAgentState) = subject.onNext(state)

    override fun resetStateSubject() = subject.onNext(ChatAgentState.VirtualAgentState)
}
