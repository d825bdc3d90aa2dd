/*
 * Keeps the carousel state in a MutableStateFlow that starts empty at page 0; writers replace the
 * whole CarouselItem.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class CarouselViewModel : ViewModel() {
    val carouselState = MutableStateFlow(
        CarouselItem()
    )
}
