/*
 * Identifies the picker's skip and confirm buttons in click events and visibility lists.
 */
package com.zennetec.nowchat.ui.controls

enum class PickerAnchoredButtonType {
    SKIP,
    CONFIRM
}
