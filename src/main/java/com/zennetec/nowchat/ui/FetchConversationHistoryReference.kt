/*
 * Wraps a ChatFragment as a no-argument function whose invoke calls fetchConversationHistory on
 * it, carrying the name and signature metadata of a Kotlin function reference.
 */
package com.zennetec.nowchat.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [ChatFragment.fetchConversationHistory].
 */
internal class FetchConversationHistoryReference(fragment: ChatFragment) :
        FunctionReferenceImpl(0, fragment, ChatFragment::class.java, "fetchConversationHistory", "fetchConversationHistory()V", 0),
        Function0<Any?> {

    override fun invoke() = (receiver as ChatFragment).fetchConversationHistory()
}
