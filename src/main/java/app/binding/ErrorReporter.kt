/*
 * Turns a Throwable into a DetailedError and hands it to ErrorPresenter for display, logging an
 * analytics event for every non-null error. reportError is the only public entry point. It goes
 * through showError, which builds the DetailedError and then passes it to the presenter together
 * with the view, the fragment manager and a ThemeColors fetched at that moment.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.error.ErrorPresenter
import app.resources2.R
import theme.ThemeColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.mobilesky.ui.error.DetailedError
import javax.inject.Provider as a
import java.util.Date
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException

/**
 * themeColors is a Provider, so the colours are resolved on each display rather than when the
 * reporter is constructed.
 */
class ErrorReporter(
	private val detailedErrorHandler: ErrorPresenter,
	private val firebaseAnalytics: FirebaseAnalytics,
	private val themeColors: a<ThemeColors>
) {
	companion object

	fun reportError(throwable: Throwable, view: View, fragmentManager: FragmentManager) {
		showError(view, fragmentManager, throwable)
	}

	/**
	 * A null throwable yields a bare summary with no details and logs no event. Otherwise the
	 * event is logged before the type is classified, so every branch below is recorded.
	 */
	private fun buildDetailedError(throwable: Throwable?): DetailedError {
		return if (throwable == null) {
			DetailedError(R.string.error)
		} else {
			logErrorEvent(throwable.localizedMessage, throwable.stackTrace.contentToString())

			when (throwable) {
				is HttpException -> {
					val statusCode = throwable.code()
					when (statusCode) {
						// HTTP 400 gets a device-specific summary with no extra details. Any other
						// code, for example 404, gets the title "404 - HttpException".
						400 -> DetailedError(R.string.error_details_devices)
						else -> buildHttpError(throwable, statusCode.toString())
					}
				}
				is AuthorizationException -> buildHttpError(throwable, throwable.code.toString())
				else -> DetailedError(
					summaryResId = R.string.error,
					hasAdditionalDetails = true,
					detailTitle = throwable.javaClass.simpleName,
					detailMessage = throwable.localizedMessage ?: "",
					detailCause = throwable.cause?.localizedMessage,
					stackTrace = throwable.stackTrace
				)
			}
		}
	}

	/**
	 * statusCode arrives already converted to text and is only used as the prefix of the detail
	 * title.
	 */
	private fun buildHttpError(
		throwable: Throwable,
		statusCode: String
	): DetailedError {
		return DetailedError(
			summaryResId = R.string.error,
			hasAdditionalDetails = true,
			detailTitle = "$statusCode - ${throwable.javaClass.simpleName}",
			detailMessage = throwable.localizedMessage ?: "",
			detailCause = throwable.cause?.localizedMessage,
			stackTrace = throwable.stackTrace
		)
	}

	private fun showError(view: View, supportFragmentManager: FragmentManager, error: Throwable?) {
		val errorObj = buildDetailedError(error)

		detailedErrorHandler.showError(errorObj, view, supportFragmentManager, themeColors.get())
	}

	private fun logErrorEvent(message: String?, stackTrace: String?) {
		val bundle = Bundle()
		// A null message or trace is stored as the literal text "null". error_time holds the
		// current epoch milliseconds as a string.
		bundle.putString("error_message", message ?: "null")
		bundle.putString("stack_trace", stackTrace ?: "null")
		bundle.putString("error_time", Date().time.toString() + "")
		firebaseAnalytics.logEvent("SettingsDeviceRegistrationCheckError", bundle)
	}
}
