package velvirex

/**
 * Publishes an event of the portal page to the app, without a payload (VelvirexEventRelay's sendEvent,
 * for the page's refresh request).
 */
interface VelvirexEventPublisher {
    fun publish()
}
