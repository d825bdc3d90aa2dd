/*
 * Whether dynamic translation is off or on; the enum has two states only.
 */
package com.zennetec.nowchat.network

enum class DynamicTranslationState {
    INACTIVE,
    ACTIVE
}
