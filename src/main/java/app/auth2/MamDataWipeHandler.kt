package app.auth2

/**
 * Told to wipe the app's data when the device management policy denies the app access.
 */
interface MamDataWipeHandler {
    fun wipe()
}
