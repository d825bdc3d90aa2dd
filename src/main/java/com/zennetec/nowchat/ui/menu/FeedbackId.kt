package com.zennetec.nowchat.ui.menu

/**
 * What identifies a message (or one card of it) that the long-press menu can select.
 */
interface FeedbackId : Comparable<FeedbackId>
