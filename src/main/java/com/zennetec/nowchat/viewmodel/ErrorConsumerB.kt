/*
 * An RxJava error consumer that forwards every Throwable it gets to the RxUtils companion's
 * handleError.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.functions.Consumer

internal class ErrorConsumerB(
    private val rxUtils: RxUtils.Companion,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        rxUtils.handleError(error)
    }
}
