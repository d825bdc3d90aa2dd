package com.zennetec.nowviews.videoenabledwebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view for HTML that may hold video players: JavaScript and DOM storage are on, media may
 * play without a tap, and [isVideoFullscreen] tells whether its chrome client shows a video in
 * full screen.
 */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var isVideoFullscreen: Boolean = false

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }
}
