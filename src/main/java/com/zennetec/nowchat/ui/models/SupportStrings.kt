package com.zennetec.nowchat.ui.models

/**
 * The support contact texts of the chat's branding.
 */
interface SupportStrings {
    val supportHoursLabel: String?
    val supportHours: String?
    val supportPhoneLabel: String?
    val supportPhone: String?
    val supportEmail: String?
    val supportEmailLabel: String?
}
