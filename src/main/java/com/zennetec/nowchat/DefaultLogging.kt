/*
 * Implements NowChatLogging by sending each level to Android's Log under the tag "NowChat". Debug,
 * info, verbose and warn map directly, error attaches the throwable when one is given, and fatal
 * uses Log.wtf.
 */
package com.zennetec.nowchat

import android.util.Log

internal class DefaultLogging : NowChatLogging {
    private var logsEnabled = false

    override fun debug(message: String) {
        Log.d(TAG, message)
    }

    override fun error(
        message: String,
        error: Throwable?,
    ) {
        // A null error selects the Log.e overload without a throwable.
        if (error == null) {
            Log.e(TAG, message)
        } else {
            Log.e(TAG, message, error)
        }
    }

    override fun fatal(message: String) {
        Log.wtf(TAG, message)
    }

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun verbose(message: String) {
        Log.v(TAG, message)
    }

    override fun warn(message: String) {
        Log.w(TAG, message)
    }

    companion object {
        internal const val TAG = "NowChat"
    }
}
