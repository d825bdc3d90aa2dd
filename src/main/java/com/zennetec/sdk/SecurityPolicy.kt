package com.zennetec.sdk

import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.accessibility4.ClipboardHelper
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider

/**
 * The instance's security properties as the app applies them: PIN required, attachment sharing
 * blocked, screen content hidden from screenshots and the recent-apps preview, the clipboard cleared
 * when the app goes to the background.
 */
class SecurityPolicy(
    private val properties: Provider<ServerPropertiesPreferences>,
    private val context: Context,
    private val clipboardHelper: ClipboardHelper
) : DefaultLifecycleObserver {
    fun isPinEnforced(): Boolean = properties.get()?.isSecurityPinCodeRequired == true

    fun isShareRestricted(): Boolean = properties.get()?.isSecurityBlockAttachmentSharing == true

    /** Marks the window secure while the instance asks for the app to be blurred in the background. */
    fun applyToWindow(window: Window) {
        if (properties.get()?.isSecurityBlurredInBackground == true) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (properties.get()?.isSecurityClearingClipboardInBackground == true) {
            clipboardHelper.clearClipboard(context)
        }
    }
}
