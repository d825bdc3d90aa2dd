/*
 * Creates a CommonPushService bound to the given token registration.
 */
package push2

interface PushServiceFactory {

    fun createService(nowPushRegistration: NowPushRegistration): CommonPushService
}
