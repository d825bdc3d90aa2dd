/*
 * Reports the system's memory-trim callbacks for an activity to crash reporting. Registering adds
 * one shared Consumer to the activity's trim-memory listeners. Each callback, except at one level,
 * stores the level as a custom key, logs it with a description of that level through Timber at
 * error priority, and records a new Throwable whose class names the level.
 */
package com.zennetec.mobilesky.utils

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import app.preferences.PreferenceStore
import timber.log.Timber

/**
 * The constructor parameter is captured by the consumer lambda, not kept as a property, and it
 * receives both the custom key and the recorded Throwable.
 */
class TrimMemoryLogger(crashLogger: PreferenceStore) {

    /**
     * This consumer is built once per logger, so every activity registered with the same logger
     * reports through it.
     */
    private val trimMemoryConsumer = Consumer<Int> { integer -> onTrimMemory(crashLogger, integer) }

    fun registerTrimMemoryListener(activity: AppCompatActivity) {
        // The activity passes the level from its own onTrimMemory to the consumer on each trim
        // event after this call.
        activity.addOnTrimMemoryListener(trimMemoryConsumer)
    }

    /**
     * integer is a boxed Int from the Consumer; a null would pass the check, be stored as "null"
     * and take both else branches.
     */
    private fun onTrimMemory(crashLogger: PreferenceStore, integer: Int?) {
        // Level 20 (TRIM_MEMORY_UI_HIDDEN) is not reported
        if (integer != 20) {
            // The level is stored as a decimal string under one fixed key.
            crashLogger.setCustomKey("OnTrimMemoryInt", integer.toString())
            // This first log line carries the raw number; the description follows in a separate
            // log call.
            Timber.e(
                "OnTrimMemory level $integer\n" +
                        "more info in next log and/or decode at https://developer.android.com/reference/android/content/ComponentCallbacks2"
            )
            // The three running levels share one message and the three LRU levels share another;
            // any other level gets the generic message.
            when (integer) {
                TRIM_MEMORY_RUNNING_MODERATE -> Timber.e(
                    "Release any memory that your app doesn't need to run.\n" +
                            "The device is running low on memory while the app is running. " +
                            "The event raised indicates the severity of the memory-related event. " +
                            "If the event is TRIM_MEMORY_RUNNING_CRITICAL, " +
                            "then the system will begin killing background processes."
                )

                TRIM_MEMORY_RUNNING_LOW -> Timber.e(
                    "Release any memory that your app doesn't need to run.\n" +
                            "The device is running low on memory while the app is running. " +
                            "The event raised indicates the severity of the memory-related event. " +
                            "If the event is TRIM_MEMORY_RUNNING_CRITICAL, " +
                            "then the system will begin killing background processes."
                )

                TRIM_MEMORY_RUNNING_CRITICAL -> Timber.e(
                    "Release any memory that your app doesn't need to run.\n" +
                            "The device is running low on memory while the app is running. " +
                            "The event raised indicates the severity of the memory-related event. " +
                            "If the event is TRIM_MEMORY_RUNNING_CRITICAL, " +
                            "then the system will begin killing background processes."
                )

                TRIM_MEMORY_BACKGROUND -> Timber.e(
                    "Release as much memory as the process can.\n" +
                            "The app is on the LRU list and the system is running low on memory. " +
                            "The event raised indicates where the app sits within the LRU list. " +
                            "If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated."
                )

                TRIM_MEMORY_MODERATE -> Timber.e(
                    "Release as much memory as the process can.\n" +
                            "The app is on the LRU list and the system is running low on memory. " +
                            "The event raised indicates where the app sits within the LRU list. " +
                            "If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated."
                )

                TRIM_MEMORY_COMPLETE -> Timber.e(
                    "Release as much memory as the process can.\n" +
                            "The app is on the LRU list and the system is running low on memory. " +
                            "The event raised indicates where the app sits within the LRU list. " +
                            "If the event is TRIM_MEMORY_COMPLETE, the process will be one of the first to be terminated."
                )

                else -> Timber.e(
                    "Release any non-critical data structures.\n" +
                            "The app received an unrecognized memory level value from the system. Treat this as a generic low-memory message."
                )
            }
            // Each of the six known levels maps to its own Throwable subclass, and any other level
            // maps to TrimMemoryUnknownException. The Throwable is created here, so its stack
            // trace starts in this method and not at a real failure.
            crashLogger.recordException(
                when (integer) {
                    TRIM_MEMORY_RUNNING_MODERATE -> TrimMemoryRunningModerateException()
                    TRIM_MEMORY_RUNNING_LOW -> TrimMemoryRunningLowException()
                    TRIM_MEMORY_RUNNING_CRITICAL -> TrimMemoryRunningCriticalException()
                    TRIM_MEMORY_COMPLETE -> TrimMemoryCompleteException()
                    TRIM_MEMORY_MODERATE -> TrimMemoryModerateException()
                    TRIM_MEMORY_BACKGROUND -> TrimMemoryBackgroundException()
                    else -> TrimMemoryUnknownException()
                }
            )
        }
    }

    /**
     * These Throwable subclasses carry no message, so only the class name tells the reports apart
     * by level.
     */
    class TrimMemoryUnknownException : Throwable()

    class TrimMemoryRunningModerateException : Throwable()

    class TrimMemoryRunningLowException : Throwable()

    class TrimMemoryRunningCriticalException : Throwable()

    class TrimMemoryCompleteException : Throwable()

    class TrimMemoryModerateException : Throwable()

    class TrimMemoryBackgroundException : Throwable()
}
