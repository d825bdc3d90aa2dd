/*
 * Static string ids for dialogs and snackbars; both dialog fields name the same OK string.
 */
package core;

import app.resources2.R;

/**
 * Text shared by dialogs and snackbars.
 */
public final class CommonStrings {
    public static int dialogButtonLabel = R.string.dialog_button_ok;
    public static int dialogPositiveButton = R.string.dialog_button_ok;
    public static int snackbar_action = R.string.snackbar_action;
}
