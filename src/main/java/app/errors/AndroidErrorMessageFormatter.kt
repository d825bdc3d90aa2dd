/*
 * Turns each ErrorMessage case into a localized string from the context's resources; adding a case
 * will not compile until this when expression covers it.
 */
package app.errors

import android.content.Context
import app.resources2.R

class AndroidErrorMessageFormatter(
    private val context: Context
) : ErrorMessageFormatter {

    override fun format(errorMessage: ErrorMessage): String {
        return with(context.resources) {
            when (errorMessage) {
                ErrorMessage.NoPlaceSelected -> getString(R.string.error_select_place)
                ErrorMessage.UnexpectedError -> getString(R.string.unexpected_error_occurred)
            }
        }
    }
}
