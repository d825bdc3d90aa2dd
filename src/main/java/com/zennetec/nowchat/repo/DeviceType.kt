/*
 * Defines the device types and the strings that name them; only ANDROID, WEB and IOS allow a
 * conversation to be resumed.
 */
package com.zennetec.nowchat.repo

enum class DeviceType(
    val stringValue: String?,
    val isConversationResumable: Boolean = false
) {
    ANDROID("android", true),
    WEB("mweb", true),
    IOS("ios", true),
    UNKNOWN(null, false);

    companion object {

        /**
         * A null input or any unlisted string resolves to UNKNOWN.
         */
        fun fromString(stringValue: String?): DeviceType {
            return values().find {
                it.stringValue == stringValue
            } ?: UNKNOWN
        }
    }
}
