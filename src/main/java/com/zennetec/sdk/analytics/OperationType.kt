/*
 * Two operation kinds, SET and GET, each paired with a lowercase string.
 */
package com.zennetec.sdk.analytics

enum class OperationType(private val stringValue: String) {
    SET("set"),
    GET("get");
}
