/*
 * Turns a failed rule script into a DetailedError shown through the injected ErrorPresenter with
 * the current ThemeColors. The rule trigger picks the summary title and the script error code
 * picks the error title. Failures from OnSubmit are not shown.
 */
package app.injection.app

import android.view.View
import androidx.fragment.app.FragmentManager
import app.document.UIRuleErrorType
import app.error.ErrorPresenter
import app.resources2.R
import theme.ThemeColors
import app.misalio.RuleTrigger
import app.misalio.TargetType
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException

class DetailedErrorPresenter(private val detailedErrorHandler: ErrorPresenter, private val themeColors: javax.inject.Provider<ThemeColors>) {

    /**
     * Error codes missing from this map, or a null script error, fall back to the general run
     * title.
     */
    private val errorTitles: Map<UIRuleErrorType, Int> = mapOf(
        UIRuleErrorType.General to R.string.ui_rule_run_title,
        UIRuleErrorType.InvalidCalculation to R.string.ui_rule_invalid_calculation_title,
        UIRuleErrorType.UnsupportedCalculation to R.string.ui_rule_unsupported_calculation_title,
        UIRuleErrorType.InvalidCondition to R.string.ui_rule_invalid_condition_title
    )

    fun showError(scriptExecutionException: MisaLioScriptExecutionException, targetType: TargetType, ruleTrigger: RuleTrigger, view: View, fragmentManager: FragmentManager) {
        val error = scriptExecutionException.scriptError

        val summaryTitle = when(ruleTrigger) {
            RuleTrigger.OnLoad -> {
                when(targetType) {
                    // On load, only the parameter screen gets its own title; every other target
                    // type gets the configure-screen title.
                    TargetType.ParameterScreen -> R.string.ui_rule_on_load_title
                    else -> R.string.ui_rule_configure_screen_title
                }
            }
            RuleTrigger.OnChange -> R.string.ui_rule_on_change_title
            RuleTrigger.OnAsyncResult -> R.string.ui_rule_async_title
            RuleTrigger.OnUserAction -> R.string.ui_rule_after_action_title
            RuleTrigger.OnSubmit -> return
        }

        val errorTitle = errorTitles.get(error?.errorCode) ?: R.string.ui_rule_run_title

        // The second argument is false only for async results, and an absent message becomes an
        // empty string.
        val detailedError = DetailedError(summaryTitle, ruleTrigger != RuleTrigger.OnAsyncResult, view.context.getString(errorTitle), error?.message ?: "", null, null)

        detailedErrorHandler.showError(detailedError, view, fragmentManager, themeColors.get())
    }
}
