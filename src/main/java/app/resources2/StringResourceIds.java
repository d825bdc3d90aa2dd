/*
 * Keeps string, style and colour resource ids in public static fields that any code may reassign.
 * A block of literal ids comes first, then fields copied from this package's R when the class
 * initializes. Several copied fields name the same style, so they start equal but can later be
 * reassigned apart.
 */
package app.resources2;

public final class StringResourceIds {
    /**
     * resIdA to resIdD are four consecutive values, 2132083209 to 2132083212, and resIdA is one
     * above resIdLowerZ.
     */
    public static int resIdA = 2132083209;

    public static int resIdB = 2132083210;

    public static int resIdC = 2132083211;

    public static int resIdD = 2132083212;

    /**
     * The lowercase ids ascend from 2132082703 to 2132083208 with uneven gaps, for example from
     * resIdLowerC at 2132082715 to resIdLowerD at 2132082997, so none can be reached by counting
     * from a neighbour.
     */
    public static int resIdLowerA = 2132082703;

    public static int resIdLowerB = 2132082704;

    public static int resIdLowerC = 2132082715;

    public static int resIdLowerD = 2132082997;

    public static int resIdLowerE = 2132083003;

    public static int resIdLowerF = 2132083004;

    public static int resIdLowerG = 2132083005;

    public static int resIdLowerH = 2132083006;

    public static int resIdLowerI = 2132083007;

    public static int resIdLowerJ = 2132083008;

    public static int resIdLowerK = 2132083009;

    public static int resIdLowerL = 2132083010;

    public static int resIdLowerM = 2132083021;

    public static int resIdLowerN = 2132083022;

    public static int resIdLowerO = 2132083023;

    public static int resIdLowerP = 2132083039;

    public static int resIdLowerQ = 2132083040;

    public static int resIdLowerR = 2132083044;

    public static int resIdLowerS = 2132083045;

    public static int resIdLowerT = 2132083072;

    public static int resIdLowerU = 2132083073;

    public static int resIdLowerV = 2132083121;

    public static int resIdLowerW = 2132083125;

    public static int resIdLowerX = 2132083202;

    public static int resIdLowerY = 2132083204;

    public static int resIdLowerZ = 2132083208;

    /**
     * Dialog styles, from the app's styles (R of this package).
     */
    public static int dialogStyleDefault = R.style.DialogStyleDefault;

    public static int dialogStyleSettings = R.style.DialogStyleSettings;

    public static int busyDialogTheme = R.style.BusyDialogTheme;

    /**
     * Light and dark styles and colours of the date and time pickers (ThemeViewUtils).
     */
    public static int pickerColorLight = R.color.picker_color_light;

    /**
     * These two are colour ids, unlike the style ids around them. They form a light and dark pair,
     * as do the three style pairs that follow.
     */
    public static int pickerColorDark = R.color.picker_color_dark;

    public static int pickerThemeLight = R.style.PickerThemeLight;

    public static int pickerThemeDark = R.style.PickerThemeDark;

    public static int buttonStyleLight = R.style.PickerButtonStyleLight;

    public static int buttonStyleDark = R.style.PickerButtonStyleDark;

    public static int timePickerStyleLight = R.style.TimePickerStyleLight;

    public static int timePickerStyleDark = R.style.TimePickerStyleDark;

    /**
     * Copies DialogStyleDefault, as do dialogStyleDefault, messageDialogTheme and DEFAULT_COLOR:
     * four fields that start equal, though reassigning one leaves the others unchanged.
     */
    public static int titledDialogTheme = R.style.DialogStyleDefault;

    /** The one-button message dialog's theme (MessageDialog). */
    public static int messageDialogTheme = R.style.DialogStyleDefault;
    // ConfirmDialog's theme (its "colour"): the default dialog style.
    public static int DEFAULT_COLOR = R.style.DialogStyleDefault;

    /** The sign-in credentials dialog's theme (CredentialsDialog). */
    public static int CREDENTIALS_DIALOG = R.style.CredentialsDialog;
    /**
     * The cells screen's attachment dialogs and its phone and checklist messages (CellsTemplateFragment).
     */
    public static int deleteAttachmentTitle = R.string.delete_attachment_title;

    public static int attachmentNameTitle = R.string.attachment_name_title;

    /**
     * The field name differs from the string it copies, action_blocked_message.
     */
    public static int mamBlockedMessage = R.string.action_blocked_message;

    public static int phoneChooserTitle = R.string.phone_chooser_title;

    public static int noAppToHandleAction = R.string.no_app_to_handle_action;

    public static int checklistUpdateError = R.string.checklist_update_error;

    // The outbox screen (OutboxFragment): its title, sync snackbars and retry dialog.
    public static int outbox_title = R.string.outbox_title;
    /**
     * The success snackbar's text and its action label are separate ids, as are the failure text
     * and its action label below.
     */
    public static int sync_success_message = R.string.sync_success_message;
    public static int sync_success_action = R.string.sync_success_action;
    public static int request_failed_message = R.string.request_failed_message;
    public static int request_failed_action = R.string.request_failed_action;
    /**
     * The retry dialog's title, message and two button labels are four separate string ids.
     */
    public static int retry_dialog_title = R.string.retry_dialog_title;
    public static int retry_dialog_message = R.string.retry_dialog_message;
    public static int retry_dialog_positive = R.string.retry_dialog_positive;
    public static int retry_dialog_negative = R.string.retry_dialog_negative;
    // The outbox sync's progress dialog (SyncProgressDialog).
    public static int sync_progress_message = R.string.sync_progress_message;
    // The offline settings' out-of-date nag's dialog style (CacheManagementLifecycleObserver).
    public static int nag_dialog_theme = R.style.ThemedAlertDialogStyle;
}
