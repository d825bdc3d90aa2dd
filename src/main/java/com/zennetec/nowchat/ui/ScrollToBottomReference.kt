/*
 * Wraps a ChatFragment as a no-argument function that calls its scrollToBottom, with the name and
 * signature of a Kotlin function reference.
 */
package com.zennetec.nowchat.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [ChatFragment.scrollToBottom].
 */
internal class ScrollToBottomReference(fragment: ChatFragment) :
        FunctionReferenceImpl(0, fragment, ChatFragment::class.java, "scrollToBottom", "scrollToBottom()V", 0),
        Function0<Any?> {

    override fun invoke() = (receiver as ChatFragment).scrollToBottom()
}
