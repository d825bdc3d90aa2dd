package com.zennetec.sdk.ui.views

import iu.f

internal object LogErrorConsumer : f<Throwable> {
  /**
   * This logs every failure of the token single, including an uninitialized AuthenticationManager.
   */
  override fun accept(t: Throwable?) {
    p20.a.a_6.e(t)
  }
}
