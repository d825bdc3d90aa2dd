package app.offline

import android.view.View
import app.resources2.R
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.sdk.storage.DatabaseInitializationException

/**
 * Converts feature initialization failures into user-facing error details.
 */
class SyncErrorMapper {

    /**
     * Builds an error model when every feature error is a database initialization failure;
     * returns null as soon as any other kind of error is present.
     */
    fun buildErrorDetails(
        featureErrors: List<Exception>,
        view: View,
    ): DetailedError? {
        // all() is true for an empty list, so an empty error list still yields an error model.
        val hasMappableErrors = featureErrors.all { it is DatabaseInitializationException }
        if (!hasMappableErrors) {
            return null
        }
        // Errors without a message are dropped. If none have one, the fallback text is used and
        // the second DetailedError argument is false.
        val featureMessages = featureErrors.mapNotNull { it.message }
        val errorDescription = if (featureMessages.isEmpty()) {
            view.resources.getString(R.string.app_offline_sync_error_description_fallback)
        } else {
            featureMessages.joinToString("\n")
        }
        return DetailedError(
            R.string.app_offline_sync_error_heading,
            featureMessages.isNotEmpty(),
            view.resources.getString(R.string.app_offline_sync_error_title),
            view.resources.getString(R.string.app_offline_sync_error_deref_link),
            errorDescription,
        )
    }
}
