/*
 * Asks the user for feedback about the app. Clicking the positive button hands the host activity
 * to AppFeedbackManager.rateApp, clicking the negative button hands it to showErrorDialog, and
 * each then dismisses. The companion create fills the prompt and button labels from resources with
 * no title.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import app.resources2.ResourceIds
import app.resources2.StringResourceIds
import com.zennetec.mobilesky.utils.AppFeedbackManager
import javax.inject.Inject

class FeedbackDialog : BaseThemedDialog() {
    @Inject
    lateinit var feedbackManager: AppFeedbackManager
    override fun onPositiveClicked(dialog: DialogInterface, i: Int) {
        // With no attached activity, the manager call is skipped but the dialog is still
        // dismissed.
        activity?.also {
            feedbackManager.rateApp(it)
        }
        dismiss()
    }

    override fun onNegativeClicked(di: DialogInterface?, i: Int) {
        activity?.also {
            feedbackManager.showErrorDialog(it)
        }
        dismiss()
    }

    /**
     * The commit allows state loss, so the dialog can be shown after the host saved its state; the
     * addition is then not kept on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Creates the feedback dialog.
         * @param context
         * @return FeedbackDialog instance
         */
        fun create(context: Context): FeedbackDialog {
            return FeedbackDialog().apply {
                setDialogArguments(
                    null,
                    context.getString(ResourceIds.feedback_prompt),
                    context.getString(ResourceIds.feedback_negative_button),
                    context.getString(ResourceIds.feedback_positive_button),
                    StringResourceIds.dialogStyleDefault
                )
            }
        }
    }
}
