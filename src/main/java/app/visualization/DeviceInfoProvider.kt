package app.visualization

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest
import java.security.MessageDigest

/**
 * Describes this device to the instance: its id, derived from the push token, and its record.
 */
class DeviceInfoProvider {

    val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * The SHA-1 of the token in hex, 40 characters.
     */
    fun getDeviceId(token: String): String =
        MessageDigest.getInstance("SHA-1").digest(token.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Null without a device id: the instance keys device records by it.
     */
    fun createDeviceInfoRequest(context: Context, deviceId: String?): MobileDeviceInfoRequest? {
        if (deviceId == null) return null
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return MobileDeviceInfoRequest(deviceId, deviceName, osVersion, appVersion)
    }
}
