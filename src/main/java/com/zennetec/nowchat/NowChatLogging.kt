/*
 * Logging interface with a default helper that prefixes messages with a call-site tag.
 */
package com.zennetec.nowchat

interface NowChatLogging {
    fun error(message: String, throwable: Throwable? = null)
    fun debug(message: String)
    fun info(message: String)
    fun verbose(message: String)
    fun warn(message: String)
    fun fatal(message: String)

    fun prependDefaultTag(message: String): String {
        // Takes the fifth stack frame, skipping this helper's nearer callers; e.g.
        // "(Foo.kt:42)#bar():  hi". The tag is empty if the stack is shallower.
        val callingLine = Throwable().stackTrace.getOrNull(4)
        val callingClass = if (callingLine == null) {
            ""
        } else {
            "(${callingLine.fileName}:${callingLine.lineNumber})#${callingLine.methodName}()"
        }
        return "$callingClass:  $message"
    }
}
