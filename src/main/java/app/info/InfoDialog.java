/*
 * Shows a title and a description in an alert dialog with a single OK button that closes it.
 * show() puts both strings into the fragment arguments, and onCreateDialog reads them back, so the
 * text is kept when the fragment is recreated.
 */
package app.info;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.sdk.rest.models.general.IconModel;

/**
 * Shows an application's or a report's name and description (the reports screen's info actions).
 */
public class InfoDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    public static void show(FragmentManager fragmentManager, String title, @Nullable IconModel icon, String description) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TITLE, title);
        arguments.putString(ARG_DESCRIPTION, description);
        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(arguments);
        // DialogFragment.show commits a fragment transaction, so calling it after the host's state
        // is saved throws.
        dialog.show(fragmentManager, "InfoDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, for example when the dialog is created
        // without show(); a null title or description leaves that part out.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_DESCRIPTION))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
