/*
 * Tracking levels, each pairing a numeric code with a label, such as BASIC with 3 and "Basic".
 */
package com.zennetec.sdk.analytics

enum class AppseeTrackingLevel(private val `value`: Int, private val type: String) {
  NO_OPT(0, "NoOpt"), FULL(1, "Full"), DISABLED(2, "Disabled"), BASIC(3, "Basic");

  fun getCode(): Int {
    return value
  }

  fun getLabel(): String {
    return type
  }
}
