/*
 * Describes the inline row that shows a loading spinner, drawn by LoadingIndicatorControl, with no
 * alignment and an id built from one fixed string.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

/**
 * The spinner shown while older conversations load.
 */
class LoadingIndicatorViewModel : InlineViewModel(Id(LOADING_INDICATOR_ID), Alignment.NONE) {
    override val controlClass: KClass<out InlineControl>
        get() = LoadingIndicatorControl::class

    companion object {
        /**
         * Fixed id text, so every instance of this model is built with the same Id.
         */
        const val LOADING_INDICATOR_ID = "loading_indicator_id"
    }
}
