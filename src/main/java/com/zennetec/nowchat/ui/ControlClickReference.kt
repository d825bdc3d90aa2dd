package com.zennetec.nowchat.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wrapper for onControlClick callback.
 */
internal class ControlClickReference(fragment: ChatFragment) :
        FunctionReferenceImpl(0, fragment, ChatFragment::class.java, "onControlClick", "onControlClick()V", 0),
        Function0<Any?> {

    /**
     * Calls ChatFragment.onControlClick().
     */
    override fun invoke() = (receiver as ChatFragment).onControlClick()
}
