/*
 * Forwards each send request to VelvirexEventPublisher.publish(), passing no data.
 */
package app.velvirex.events

import velvirex.VelvirexEventPublisher

class VelvirexEventRelay(
    private val velvirexEventPublisher: VelvirexEventPublisher
) {
    fun sendEvent() {
        velvirexEventPublisher.publish()
    }
}
