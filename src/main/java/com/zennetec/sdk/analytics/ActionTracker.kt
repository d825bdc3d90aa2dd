package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import java.util.Locale
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker

/**
 * Counts property operations per formatted event name between flushes. With a null appseeTracker,
 * flush still clears the counts but reports nothing.
 */
class ActionTracker(private val appseeTracker: AppseeTracker?) {
    private val eventCounts = mutableMapOf<String, Int>()
    private var skipInitialGet = true  // Skips the first GET after each flush

    /**
     * Record an operation.
     * @param operation The operation to record.
     * @param inputType The input type to record.
     */
    fun recordOperation(operation: PropertyOperation, inputType: InputType) {
        val eventName = "$operation Value ${inputType.value}"
        // Lowercases the name, then capitalises each space-separated word. For example, GET with
        // input value "string" becomes "Get Value String". Empty words from doubled spaces are
        // kept, so the spacing is preserved.
        val formattedEventName = eventName.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
            if (word.isNotEmpty()) {
                word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1)
            } else {
                word
            }
        }
        val currentCount = eventCounts[formattedEventName] ?: 0
        // Skip first init get for each action being flushed.
        if (operation==PropertyOperation.GET && skipInitialGet) {
            skipInitialGet = false
            return
        }

        eventCounts[formattedEventName] = currentCount + 1
    }

    /**
     *Flush all recorded operations to Appsee.
     *@param screenId The screen ID to use for the action status.
     *@param screenTitle The screen title to use for the action status.
     *@param actionId The action ID to use for the action status.
     *@param executionSuccessful The success status to use for the action status.
     *@param actionTitle The action title to use for the action status.
     */
    fun flush(screenId: String, screenTitle: String?, actionId: String, executionSuccessful: Boolean, actionTitle: String?) {
        // Only entries with a positive count are reported. Entries are created only by
        // incrementing, so in practice every entry passes.
        val counts = mutableMapOf<String, Int>()
        eventCounts.forEach { (event, count) ->
            if (count > 0) {
                counts[event] = count
            }
        }
        appseeTracker?.trackActionStatus(screenId, screenTitle, actionId, executionSuccessful, actionTitle,counts.toMap())

        // Reset for next session
        skipInitialGet = true
        eventCounts.clear()
    }

}
