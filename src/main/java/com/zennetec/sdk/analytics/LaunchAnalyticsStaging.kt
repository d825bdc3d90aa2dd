/*
 * Holds early analytics events in a thread-safe queue until the enabled state is known, then
 * either sends them all through the facade or drops them. The queue is one-shot: after the first
 * decision, whether from a server opt change or from a late event, queueEnabled stays false and
 * trackEvent ignores everything. The first queued event marks a monotonic time, and each later
 * event checks how long ago that was.
 */
package com.zennetec.sdk.analytics

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.TimeSource

class LaunchAnalyticsStaging(
    private val appseeWrapper: AnalyticsFacade,
    private val propertiesRepo: AppseePropertiesRepository,
) {
    private val eventQueue: ConcurrentLinkedQueue<AnalyticsStagingItem> = ConcurrentLinkedQueue()
    /**
     * Starts true and is set false once; nothing here sets it back to true.
     */
    private var queueEnabled: Boolean = true

    private var firstEventTime: TimeSource.Monotonic.ValueTimeMark? = null

    private fun updateAnalyticsState(analyticsEnabled: Boolean) {
        timber.log.Timber.tag(LaunchAnalyticsStaging::class.java.simpleName).d("Analytics enabled: $analyticsEnabled with queue size: ${eventQueue.size}")

        if (!queueEnabled) {
            return
        }

        // Disabled analytics drops every queued event unsent and closes the queue.
        if (!analyticsEnabled) {
            eventQueue.clear()
            queueEnabled = false

            timber.log.Timber.tag(LaunchAnalyticsStaging::class.java.simpleName).d("Analytics not enabled. Clearing queue")
            return
        }

        // Drains in insertion order; poll may still return null if another thread emptied the
        // queue, hence the null check.
        while (!eventQueue.isEmpty()) {
            val item = eventQueue.poll()

            item?.let { appseeWrapper.addEventWithProperties(it.eventName, it.properties) }

            timber.log.Timber.tag(LaunchAnalyticsStaging::class.java.simpleName).d("Analytics Enabled. Sending queued event. Remaining events: ${eventQueue.size}")
        }

        queueEnabled = false
    }

    fun isQueueEnabled() = queueEnabled

    fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) {
        timber.log.Timber.tag(LaunchAnalyticsStaging::class.java.simpleName)
            .d(
                """Current time elapsed from first event ${firstEventTime?.elapsedNow()?.inWholeMilliseconds}
                    Is Analytics Enabled: ${propertiesRepo.isAppseeEnabled}
                    Is Queue enabled: $queueEnabled""",
            )

        // Once the queue is closed, events are neither stored nor sent by this method.
        if (!queueEnabled) {
            return
        }

        eventQueue.add(AnalyticsStagingItem(eventName, eventProperties))

        // Example: the first event at 0 s sets the mark; one at 1.5 s has 1 whole second elapsed,
        // not more than 1, so it only queues; one at 2.1 s gives 2 and flushes with the current
        // enabled flag, itself included since it was added first.
        if (firstEventTime == null) {
            firstEventTime = TimeSource.Monotonic.markNow()
        } else if ((firstEventTime?.elapsedNow()?.inWholeSeconds ?: 0L) > 1L) {
            updateAnalyticsState(propertiesRepo.isAppseeEnabled)
        }
    }

    /**
     * Called from saveAnalyticsOpt when a level arrives from the server.
     */
    fun onAnalyticsEnabledChanged(analyticsEnabled: Boolean) {
        updateAnalyticsState(analyticsEnabled)
    }
}
