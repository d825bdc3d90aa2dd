/*
 * Static logging shortcuts that forward to the logger of the current NowChat instance. Each call
 * silently drops the message when there is no instance or it has no logger. JvmStatic lets Java
 * callers use them as plain static methods.
 */
package com.zennetec.nowchat

class NowChatLog {
    companion object {
        @JvmStatic
        fun e(message: String) {
          (NowChat.nowChat ?: return).logger?.error(message)
        }

        @JvmStatic
        fun e(message: String, throwable: Throwable) {
          (NowChat.nowChat ?: return).logger?.error(message, throwable)
        }

        @JvmStatic
        fun d(message: String) {
          (NowChat.nowChat ?: return).logger?.debug(message)
        }

        @JvmStatic
        fun i(message: String) {
          (NowChat.nowChat ?: return).logger?.info(message)
        }

        @JvmStatic
        fun v(message: String) {
          (NowChat.nowChat ?: return).logger?.verbose(message)
        }

        @JvmStatic
        fun w(message: String) {
            (NowChat.nowChat ?: return).logger?.warn(message)
        }
    }
}
