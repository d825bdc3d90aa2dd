package app.accessibility4

import android.os.Build
import java.io.File
import java.security.GeneralSecurityException
import javax.inject.Inject

/**
 * Tells whether the device is rooted, for the instances that don't allow rooted devices
 * (DeviceSecurityValidator): a build signed with test keys, or an `su` binary on the usual paths.
 */
class RootDetector @Inject constructor() {

    /** Throws when the device looks rooted. */
    @Throws(GeneralSecurityException::class)
    fun detectRoot() {
        val testKeys = Build.TAGS?.contains("test-keys") == true
        val suBinary = SU_PATHS.any { File(it).exists() }
        if (testKeys || suBinary) {
            throw GeneralSecurityException("The device is rooted")
        }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
        )
    }
}
