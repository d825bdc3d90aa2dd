/*
 * Turns a throwable into a DetailedError and shows it through ErrorPresenter with the current
 * ThemeColors, logging a "LoginError" analytics event whenever there is a throwable to inspect.
 * handleError and showGenericError both go through showErrorDialog and toDetailedError. The
 * generic path passes null, which yields only the error_unauthorized header, with no details and
 * no event. showMessageDialog skips all of this and shows a plain ErrorDialogFragment with the
 * message.
 */
package app.auth.environments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.mobilesky.ui.environments.ResourceError
import com.zennetec.mobilesky.ui.error.DetailedError
import app.dialogs.ErrorDialogFragment
import app.error.ErrorPresenter
import app.resources2.R
import theme.ThemeColors
import java.util.Date
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException

class ErrorDisplayHelper(
    private val errorHandler: ErrorPresenter,
    private val analytics: FirebaseAnalytics,
    private val themeColors: javax.inject.Provider<ThemeColors>
) {
    companion object

    private fun toDetailedError(throwable: Throwable?): DetailedError {
        // A ResourceError supplies its own header and its cause as the throwable to inspect; a
        // ResourceError without a cause, or any other throwable, is inspected itself.
        val header = (throwable as? ResourceError)?.errorResource ?: R.string.error_unauthorized
        val rootThrowable = (throwable as? ResourceError)?.cause ?: throwable

        return when {
            rootThrowable == null -> {
                DetailedError(header)
            }
            else -> {
                logLoginError(rootThrowable.localizedMessage, rootThrowable.stackTrace.contentToString())
                when (rootThrowable) {
                    is HttpException -> {
                        // HTTP 400 shows error_full with no detail fields, ignoring the header;
                        // another code such as 503 gets the title "503 - HttpException".
                        if (rootThrowable.code() == 400) {
                            DetailedError(R.string.error_full)
                        } else {
                            buildDetailedError(rootThrowable, rootThrowable.code().toString(), header)
                        }
                    }
                    is AuthorizationException -> {
                        buildDetailedError(rootThrowable, rootThrowable.code.toString(), header)
                    }
                    else -> {
                        DetailedError(
                            header, true,
                            rootThrowable.javaClass.simpleName,
                            rootThrowable.localizedMessage ?: "",
                            rootThrowable.cause?.localizedMessage,
                            rootThrowable.stackTrace
                        )
                    }
                }
            }
        }
    }
    /**
     * The title joins the code and the class name; a missing message becomes an empty string, and
     * the cause's message may be null.
     */
    private fun buildDetailedError(throwable: Throwable, code: String, errorStringRes: Int) = DetailedError(
        errorStringRes, true,
        "$code - ${throwable.javaClass.simpleName}",
        throwable.localizedMessage ?: "",
        throwable.cause?.localizedMessage,
        throwable.stackTrace
    )
    private fun showErrorDialog(view: View, manager: FragmentManager, e: Throwable?) {
        val detail = toDetailedError(e)
        // themeColors is a Provider, so the theme is fetched on each call, not once at
        // construction.
        errorHandler.showError(detail, view, manager,themeColors.get())
    }
    private fun logLoginError(errorMessage: String?, stackTrace: String?) {
        Bundle().apply {
            putString("error_message", errorMessage ?: "null")
            putString("stack_trace", stackTrace ?: "null")
            // error_time is epoch milliseconds as text; a null message or trace is stored as the
            // literal string "null".
            putString("error_time", Date().time.toString())
        }.also {
            analytics.logEvent("LoginError", it)
        }
    }
    fun showMessageDialog(fragmentManager: FragmentManager, message: String?) {
        ErrorDialogFragment.newInstance(message).show(fragmentManager, ErrorDialogFragment.getTag())
    }
    fun handleError(throwable: Throwable, view: View, fragmentManager: FragmentManager) {
        showErrorDialog(view, fragmentManager, throwable)
    }
    fun showGenericError(view: View, fragmentManager: FragmentManager) {
        showErrorDialog(view, fragmentManager, null)
    }
}
