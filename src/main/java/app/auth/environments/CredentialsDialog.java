/*
 * Builds a CredentialsDialog whose arguments hold the title, message and environment id, a null
 * fourth value and the CREDENTIALS_DIALOG resource id.
 */
package app.auth.environments;

import app.dialogs.BaseThemedDialog;

import app.resources2.StringResourceIds;

public class CredentialsDialog extends BaseThemedDialog {

    public static CredentialsDialog newInstanceWithArgs(String title, String message, String environmentId) {
        CredentialsDialog dialog = new CredentialsDialog();
        dialog.setDialogArguments(title, message, environmentId, null, StringResourceIds.CREDENTIALS_DIALOG);
        return dialog;
    }
}
