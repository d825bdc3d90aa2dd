/*
 * Records a method name together with its message and a value.
 */
package com.zennetec.velvirex

interface VelvirexAnalytics {
    fun trackMethod(methodName: String, message: VelvirexMessage, value: String)
}
