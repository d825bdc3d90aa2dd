/*
 * Rx error consumer that logs token failures so the subscription has an error handler.
 */
package com.zennetec.sdk.ui.views

import io.reactivex.rxjava3.functions.Consumer as f
import timber.log.Timber

internal object LogErrorConsumer : f<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
