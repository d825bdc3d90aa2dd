/*
 * Suspend contract for registering and deregistering Firebase push tokens.
 */
package push2

interface NowPushRegistration {

    suspend fun deregisterToken(firebaseToken: String?, pushAppName: String?, authToken: String?)

    suspend fun registerToken(firebaseToken: String?, pushAppName: String?)
}
