/*
 * Identifies the instance a push belongs to by id and name.
 */
package push2

interface PushInfo {

    val instanceId: String

    val instanceName: String
}
