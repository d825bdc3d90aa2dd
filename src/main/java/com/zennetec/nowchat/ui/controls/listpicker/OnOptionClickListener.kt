package com.zennetec.nowchat.ui.controls.listpicker

import com.zennetec.nowchat.ui.models.Option

/**
 * Told which option of a single-select list picker was tapped.
 */
interface OnOptionClickListener {
    fun onOptionClick(option: Option<*>)
}
