package com.zennetec.nowchat.providers

/**
 * The default labels of the support contact options.
 */
interface StringProvider {
    val supportHoursLabel: String
    val supportPhoneLabel: String
    val supportEmailLabel: String
}
