/*
 * Label, value and enabled flag of a top button; enabled defaults to true.
 */
package com.zennetec.nowchat.network


data class TopButtonConfig(
    val label: String?,
    val value: String?,
    val enabled: Boolean? = true
)
