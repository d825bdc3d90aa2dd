/*
 * Handles full-screen video and new-window requests for HTML message web views. onShowCustomView
 * and onHideCustomView share customView, its callback and the attached web view. Showing adds the
 * video view over the activity's decor view and sets the web view's full-screen flag, and hiding
 * undoes both. If attach was not called first, the flag is left alone.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.app.Activity
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView

/**
 * The chrome client of HTML messages: a video asking for full screen is shown over the
 * [activity]'s content until it is closed; a link opening a new window goes to the
 * [LinkLauncher].
 */
class OutputHtmlWebChromeClient(
    private val activity: Activity,
    private val linkLauncher: LinkLauncher
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var webView: VideoEnabledWebView? = null

    fun attach(webView: VideoEnabledWebView) {
        this.webView = webView
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Only one full-screen view at a time: a second request is ended at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView?.isVideoFullscreen = true
    }

    override fun onHideCustomView() {
        // With nothing shown, there is nothing to undo.
        val view = customView ?: return
        (activity.window.decorView as ViewGroup).removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        webView?.isVideoFullscreen = false
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // The URL is the link under the last touch; with no link, no window is opened.
        val url = view.hitTestResult.extra ?: return false
        linkLauncher.launch(view.context, url)
        // Returning false tells the web view that no window was created.
        return false
    }
}
