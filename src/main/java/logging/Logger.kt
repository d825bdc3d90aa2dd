package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logging facade. Every call goes to Timber, so nothing is written until a Timber tree
 * is planted. Messages with arguments are formatted by Timber (String.format); a message without
 * arguments is written as it is. The same calls are reached statically (Logger.info(..)) and
 * through [instance], [logger] and [errorLogger], which are this object.
 */
object Logger {

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    val logger: Logger
        get() = this

    @JvmStatic
    val errorLogger: Logger
        get() = this

    /** Timber's own tree, which hands each call to every planted tree. */
    @JvmStatic
    val tree: Timber.Tree
        get() = Timber.Forest

    /** The next call on this thread is written under [tag] (Timber's one-time tag). */
    @JvmStatic
    fun tagged(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    @JvmStatic
    fun log(t: Throwable?) = write(Log.DEBUG, t, null, emptyArray())

    @JvmStatic
    fun log(t: Throwable?, message: String?, vararg args: Any?) = write(Log.DEBUG, t, message, args)

    @JvmStatic
    fun logMessage(message: String?) = write(Log.DEBUG, null, message, emptyArray())

    @JvmStatic
    fun logFormat(format: String?, vararg args: Any?) = write(Log.DEBUG, null, format, args)

    @JvmStatic
    fun logFormatted(format: String?, vararg args: Any?) = write(Log.DEBUG, null, format, args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)

    @JvmStatic
    fun e(t: Throwable?) = write(Log.ERROR, t, null, emptyArray())

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    @JvmStatic
    fun error(t: Throwable?) = write(Log.ERROR, t, null, emptyArray())

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, t, message, args)

    @JvmStatic
    @JvmOverloads
    fun logError(t: Throwable?, message: String? = null) = write(Log.ERROR, t, message, emptyArray())

    @JvmStatic
    fun logException(t: Throwable?) = write(Log.ERROR, t, null, emptyArray())

    @JvmStatic
    fun exception(t: Throwable?) = write(Log.ERROR, t, null, emptyArray())

    @JvmStatic
    fun logFailure(t: Throwable?, message: String?) = write(Log.ERROR, t, message, emptyArray())

    private fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        Timber.log(priority, t, message, *args)
    }
}
