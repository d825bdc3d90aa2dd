/*
 * Mutable description of a support queue, every field possibly null.
 */
package com.zennetec.nowchat.network


data class SupportQueue(
    var type: String?,
    var active: Boolean?,
    var averageWaitTime: String?,
    var sysId: String?,
    var queueAmbChannel: String?
)
