package app.ui.applications;

import android.content.DialogInterface;

import app.dialogs.BaseThemedDialog;
import app.resources2.StringResourceIds;
import app.servicenow.ServiceNowManager;

/**
 * A dialog based on {@link BaseThemedDialog} that logs out the current session when its
 * button is clicked.
 */
public class ConfirmDialog extends BaseThemedDialog {

    /**
     * Creates a new instance of {@code ConfirmDialog} with the given title, message
     * and button labels.
     */
    public static ConfirmDialog newInstance(
            String title,
            String message,
            String leftOptionText,
            String rightOptionText
    ) {
        final ConfirmDialog dialog = new ConfirmDialog();
        // The color is always StringResourceIds.DEFAULT_COLOR. Callers cannot choose it through
        // newInstance.
        dialog.setDialogArguments(
                title,
                message,
                leftOptionText,
                rightOptionText,
                StringResourceIds.DEFAULT_COLOR
        );
        return dialog;
    }

    /**
     * Logs out the current session using the {@link SessionManager} singleton.
     *
     * @param dialog the {@link DialogInterface} for the dialog
     * @param which  the button constant identifying which button was clicked
     */
    @Override
    protected void onPositiveClicked(DialogInterface dialog, int which) {
        // Only the positive button is handled here. Other buttons fall to BaseThemedDialog and do
        // not log out.
        ServiceNowManager.getInstance().logout();
    }
}
