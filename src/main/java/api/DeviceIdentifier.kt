package api

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The id this device is known by to the instance: the app's Android id.
 */
object DeviceIdentifier {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
