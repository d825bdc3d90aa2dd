/*
 * Shows a themed confirm/cancel dialog for a write-back action. newInstance passes the title,
 * message, button labels and dialog theme as arguments. The action must carry a Redirection, but
 * only its presence is checked; all texts come from the arguments. onAttach takes the listener
 * from the parent fragment or else the context, and confirming hands the action to that listener
 * before dismissing. Button backgrounds take colors from the injected ThemeColors provider when it
 * yields a value.
 */
package jaldanix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import com.zennetec.mobilesky.utils.ThemeViewUtils;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.resources2.ThemedDialogBuilder;

import app.dialogs.BaseThemedDialog;

import org.parceler.Parcels;

import javax.inject.Provider;

import theme.ThemeColors;

public class WriteBackDialogFragment extends BaseThemedDialog {
    /**
     * The tag newInstance shows the dialog under.
     */
    public static final String TAG = "c";
    private WriteBackListener listener;

    ThemedDialogBuilder analyticsTracker;

    /**
     * A Provider rather than a value, so colors are fetched again each time the dialog is shown.
     */
    Provider<ThemeColors> settings;

    public interface WriteBackListener {
        void onWriteBackConfirmed(WriteBackAction writeBackAction);
    }

    // Shortens button labels longer than 12 characters and appends an ellipsis
    private String truncateLabel(String str) {
        // A null label stays null; for example, "Submit changes now" becomes "Submit chang…".
        return (str == null || str.length() <= 12) ? str : str.substring(0, 12) + "…";
    }

    private WriteBackAction getWriteBackAction() {
        Bundle safeArguments = getSafeArguments();
        if (safeArguments == null) {
            return null;
        }
        return (WriteBackAction) Parcels.unwrap(safeArguments.getParcelable("writeBackAction"));
    }

    private void onPositiveClick(WriteBackAction writeBackAction, DialogInterface dialogInterface, int i) {
        WriteBackListener writeBackListener = this.listener;
        if (writeBackListener != null) {
            writeBackListener.onWriteBackConfirmed(writeBackAction);
        }
        dialogInterface.dismiss();
    }

    private static void onNegativeClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static WriteBackDialogFragment newInstance(FragmentManager fragmentManager, WriteBackAction writeBackAction, String str, String str2, String str3, String str4, int i) {
        WriteBackDialogFragment writeBackDialogFragment = new WriteBackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        // Null texts are left out of the bundle and read back as null in onCreateDialog.
        if (str != null) {
            bundle.putString("TITLE", str);
        }
        if (str2 != null) {
            bundle.putString("MESSAGE", str2);
        }
        if (str3 != null) {
            bundle.putString("POSITIVE_MESSAGE", str3);
        }
        if (str4 != null) {
            bundle.putString("NEGATIVE_MESSAGE", str4);
        }
        // A theme of 0 is not stored, but the read in onCreateDialog returns 0 for a missing key
        // anyway.
        if (i != 0) {
            bundle.putInt("THEME", i);
        }
        writeBackDialogFragment.setSafeArguments(bundle);
        // Shown at once under TAG; the instance is returned so the caller can keep a handle to it.
        writeBackDialogFragment.show(fragmentManager, TAG);
        return writeBackDialogFragment;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The parent fragment takes precedence over the host context, as in the other dialog; if
        // neither implements the listener, attaching fails.
        if (parentFragment instanceof WriteBackListener) {
            this.listener = (WriteBackListener) parentFragment;
        } else if (context instanceof WriteBackListener) {
            this.listener = (WriteBackListener) context;
        } else {
            throw new RuntimeException("Listener not found!");
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        final Context requireContext = requireContext();
        final WriteBackAction writeBackAction = getWriteBackAction();
        // The redirection only gates creation; none of its fields are used below.
        Redirection redirection = writeBackAction != null ? writeBackAction.getRedirection() : null;
        if (redirection != null) {
            BaseBundle safeArguments = getSafeArguments();
            // With theme 0 the AlertDialog builder falls back to the context's default alert
            // dialog theme.
            AlertDialog create = new AlertDialog.Builder(requireContext, safeArguments.getInt("THEME")).setTitle(safeArguments.getString("TITLE")).setMessage(safeArguments.getString("MESSAGE")).setPositiveButton(truncateLabel(safeArguments.getString("POSITIVE_MESSAGE")), (dialogInterface, i) -> onPositiveClick(writeBackAction, dialogInterface, i)).setNegativeButton(truncateLabel(safeArguments.getString("NEGATIVE_MESSAGE")), (dialogInterface, i) -> onNegativeClick(dialogInterface, i)).create();
            if (create.getWindow() != null) {
                create.getWindow().getDecorView().setTextDirection(5);
            }
            create.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialogInterface) {
                    // The provider is asked again for each button, so each call may produce a new
                    // colors object.
                    if (WriteBackDialogFragment.this.settings.get() != null) {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(alertDialog.getButton(-1), WriteBackDialogFragment.this.settings.get());
                        ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(alertDialog.getButton(-2), WriteBackDialogFragment.this.settings.get());
                    }
                }
            });
            return create;
        }
        // Reached when arguments, the action or its redirection are missing.
        throw new RuntimeException("Redirection not found");
    }
}
