/*
 * A one-button message dialog built on BaseThemedDialog. Confirming and cancelling both go through
 * dismissWithListener. A registered DismissListener takes over; otherwise the dialog closes and an
 * optional TaskStackBuilder starts its activities.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.core.app.TaskStackBuilder;

import app.resources2.StringResourceIds;

public class MessageDialog extends BaseThemedDialog {

    private DismissListener listener = null;

    TaskStackBuilder taskStackBuilder;

    public interface DismissListener {
        void onDismissed(DialogInterface dialog);
    }

    public static MessageDialog newInstance(String message, String positiveButton) {
        return newInstance(message, positiveButton, null);
    }

    public static MessageDialog newInstance(String message, String positiveButton, TaskStackBuilder taskStackBuilder) {
        MessageDialog dialog = new MessageDialog();
        // Stored as a field, not in the arguments bundle.
        dialog.taskStackBuilder = taskStackBuilder;
        dialog.setDialogArguments(null, message, positiveButton, null, StringResourceIds.messageDialogTheme);
        return dialog;
    }

    private void dismissWithListener(DialogInterface dialog) {
        // A listener replaces the default handling entirely: in that case the code neither
        // dismisses the dialog nor starts the task stack.
        if (listener != null) {
            listener.onDismissed(dialog);

        } else {
            dialog.dismiss();

            if (taskStackBuilder != null) {
                taskStackBuilder.startActivities();
            }
        }
    }

    @Override
    protected void onPositiveClicked(DialogInterface dialog, int whichButton) {
        dismissWithListener(dialog);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * A back press or an outside tap takes the same path as the positive button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dismissWithListener(dialog);
    }
}
