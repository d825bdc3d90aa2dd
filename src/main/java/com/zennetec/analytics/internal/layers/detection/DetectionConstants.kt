package com.zennetec.analytics.internal.layers.detection

internal object DetectionConstants {
  private const val SHORT_DELAY_MS = 200L

  private const val MEDIUM_DELAY_MS: Long = 500

  private const val LONG_DELAY_MS = 1000L

  const val STATE_INACTIVE = 0

  const val STATE_ACTIVE = 1

  const val STATE_ACCEPTING_TEXT = 2
}
