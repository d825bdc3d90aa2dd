package com.zennetec.nowchat.ui.menu

/**
 * One card of a carousel, rated on its own.
 */
interface CarouselFeedbackItem : FeedbackItem {
    val cardIndex: Int
}
