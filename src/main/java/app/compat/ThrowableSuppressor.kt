@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

import android.os.Build
import kotlin.internal.PlatformImplementations as PlatformSupport

/**
 * Implementation of [PlatformSupport] for adding suppressed exceptions
 *
 * [Throwable.addSuppressed] is only used from KitKat on; older SDKs fall back to the base implementation.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn")
open class ThrowableSuppressor : PlatformSupport() {

    /**
     * An unknown SDK version counts as new enough, so the platform addSuppressed is used.
     */
    private fun isSdkAtLeast(number: Int): Boolean =
        SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt!! >= number

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when {
            isSdkAtLeast(Build.VERSION_CODES.KITKAT) -> cause.addSuppressed(exception)
            else -> super.addSuppressed(cause, exception)
        }
    }

    /**
     * Holds the SDK version read by reflection, or null when it is unavailable.
     */
    private object SdkVersionHolder {
        /**
         * Read by reflection so this works where android.os.Build is absent. A missing field, a
         * non-Int or a non-positive value gives null.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null).let { it as? Int }
        }.getOrDefault(null)
            .run { takeIf { it != null && it > 0 } }
    }
}
