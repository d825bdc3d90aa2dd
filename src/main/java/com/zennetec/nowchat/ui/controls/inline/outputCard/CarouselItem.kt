/*
 * Immutable carousel snapshot holding the cards and the page shown, which defaults to empty at
 * page 0.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

internal data class CarouselItem(
    val cards: List<CardOption> = emptyList(),
    val pageIndex: Int = 0
)
