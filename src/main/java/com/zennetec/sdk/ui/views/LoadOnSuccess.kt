/*
 * Rx success consumer that ignores the token string, runs the deferred Glide load and logs
 * IllegalArgumentException from it.
 */
package com.zennetec.sdk.ui.views

import io.reactivex.rxjava3.functions.Consumer as f
import timber.log.Timber

internal class LoadOnSuccess(private val glideLoad: () -> Unit) : f<String> {
  override fun accept(it: String) {
    try {
      glideLoad()
    } catch (e: IllegalArgumentException) {
      Timber.e(e)
    }
  }
}
