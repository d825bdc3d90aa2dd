/*
 * Builds a themed AlertDialog from values stored in the fragment's arguments bundle. Callers first
 * store a title, message, button labels, a theme resource and optional custom colours with
 * setDialogArguments or putDialogArguments, then show the fragment. onCreateDialog reads the
 * bundle back, swaps in a busy theme when the injected busy flag is true, and adds only the parts
 * whose keys are present. Button colours are applied in a show listener from the injected theme
 * repository. Button clicks go to three overridable hooks that do nothing by default.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties;
import com.zennetec.mobilesky.utils.ThemeViewUtils;

import app.resources2.StringResourceIds;

import app.safeargs.BaseDialogFragment;

import app.di.factories.ThemeRepository;
import app.theme.ThemeDialogUtils;

/**
 *         Set the {@param args} at time of instantiation and
 *         implement {@link #onPositiveClicked(DialogInterface, int)} if necessary.
 */
public abstract class BaseThemedDialog extends BaseDialogFragment {

    /**
     * Source of the current theme colours; when it returns null, the shown dialog keeps the
     * builder's styling.
     */
    ThemeRepository themeColor;

    /**
     * Read on each dialog creation; a true value replaces the stored theme with the busy-dialog
     * theme.
     */
    LiveData<Boolean> busy;

    /**
     * Flow -
     * 1. Call setDialogArguments(s).
     * 2. Call show(fragment).
     */
    public void setDialogArguments(String title, String message,
                                   String positiveMessage, String negativeMessage, int theme) {

        // Same as putDialogArguments with no custom theme properties, so the show listener falls
        // back to ThemeDialogUtils.
        putDialogArguments(title, message, positiveMessage, negativeMessage, null, theme);
    }

    public void putDialogArguments(String title, String message, String positiveButton,
                                   String negativeButton, CustomThemeProperties customThemeProperties, int theme) {

        // Null strings and a zero theme are left out of the bundle, and onCreateDialog sets only
        // what it finds. For example, MessageDialog passes a null title and a null negative label,
        // so its dialog has no title and a single button.
        Bundle bundle = new Bundle();

        if (title != null) {
            bundle.putString("TITLE", title);
        }

        if (message != null) {
            bundle.putString("MESSAGE", message);
        }

        if (positiveButton != null) {
            bundle.putString("POSITIVE_MESSAGE", positiveButton);
        }

        if (negativeButton != null) {
            bundle.putString("NEGATIVE_MESSAGE", negativeButton);
        }

        if (theme != 0) {
            bundle.putInt("THEME", theme);
        }

        if (customThemeProperties != null) {
            bundle.putParcelable("extra_dialog_custom_theme_properties", customThemeProperties);
        }

        setSafeArguments(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Bundle args = getSafeArguments();

        // getInt yields 0 when no theme was stored, which selects the builder without an explicit
        // theme below.
        int theme = args.getInt("THEME");

        if (busy.getValue()) {
            theme = StringResourceIds.busyDialogTheme;
        }

        AlertDialog.Builder builder = theme != 0
                ? new AlertDialog.Builder(requireContext(), theme)
                : new AlertDialog.Builder(requireContext());

        // Each key sets a different part of the builder, so the bundle's iteration order does not
        // matter. Other keys, such as the custom theme properties, fall through the switch.
        for (String key : args.keySet()) {
            switch (key) {
                case "TITLE":
                    builder.setTitle(args.getString("TITLE"));
                    break;
                case "MESSAGE":
                    builder.setMessage(args.getString("MESSAGE"));
                    break;
                case "POSITIVE_MESSAGE":
                    builder.setPositiveButton(args.getString("POSITIVE_MESSAGE"), this::onPositiveClicked);
                    break;
                case "NEGATIVE_MESSAGE":
                    builder.setNegativeButton(args.getString("NEGATIVE_MESSAGE"), this::onNegativeClicked);
                    break;
                case "NEUTRAL_MESSAGE":
                    builder.setNeutralButton(args.getString("NEUTRAL_MESSAGE"), this::onNeutralClicked);
                    break;
            }
        }

        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Makes the window's text direction follow the locale's direction rather than the text
            // content.
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // Styling waits for the show callback because AlertDialog creates its buttons only when
        // the dialog is shown, and getButton returns null before that.
        dialog.setOnShowListener(d -> {
            if (themeColor.getThemeColors() != null) {
                CustomThemeProperties customThemeProperties = args.getParcelable("extra_dialog_custom_theme_properties");

                if (customThemeProperties != null) {
                    // Custom colours replace the themed button text colours; a null colour leaves
                    // that button unchanged.
                    setButtonTextColor(dialog, AlertDialog.BUTTON_POSITIVE, customThemeProperties.getPositiveButtonTextColour());
                    setButtonTextColor(dialog, AlertDialog.BUTTON_NEGATIVE, customThemeProperties.getNegativeButtonTextColour());
                } else {
                    ThemeDialogUtils.applyTheme(dialog, themeColor.getThemeColors());
                }

                // Background colours come from the theme in both branches.
                ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(dialog.getButton(AlertDialog.BUTTON_POSITIVE), themeColor.getThemeColors());
                ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), themeColor.getThemeColors());
            }
        });
        return dialog;
    }

    private void setButtonTextColor(AlertDialog dialog, int buttonType, Integer textColour) {
        TextView button = dialog.getButton(buttonType);

        // Skips a button the dialog lacks, such as the negative button when no negative label was
        // stored.
        if (textColour == null || button == null) {
            return;
        }

        button.setTextColor(textColour);

    }

    /**
     * Hooks for subclasses; the AlertDialog button still closes the dialog after the hook returns.
     */
    protected void onPositiveClicked(DialogInterface dialog, int whichButton) {

    }

    protected void onNegativeClicked(DialogInterface dialog, int whichButton) {

    }

    protected void onNeutralClicked(DialogInterface dialog, int whichButton) {

    }
}
