package tokens

/**
 * The device's registration token and the header it is sent under.
 */
class DeviceToken(val header: String, val token: String)
