/*
 * Shows a confirmation dialog for a write-back action whose Redirection supplies the message and
 * button labels. newInstance parcels the action into the arguments and shows the dialog. onAttach
 * takes the listener from the parent fragment or else the host context. onCreateDialog reads the
 * action back and builds the dialog with the injected builder. Confirming reports the action's
 * metadata and then confirms the action, while cancelling only dismisses. Colors from the injected
 * theme LiveData style the buttons when it holds a value.
 */
package jaldanix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import com.zennetec.mobilesky.utils.ThemeViewUtils;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.resources2.ThemedDialogBuilder;

import org.parceler.Parcels;

import app.safeargs.BaseDialogFragment;

import theme.ThemeColors;

public class RedirectionDialogFragment extends BaseDialogFragment {
    /**
     * The tag newInstance shows the dialog under.
     */
    public static final String TAG = "g";

    /**
     * Injected builder that creates the dialog; onCreateDialog dereferences it, so injection must
     * precede dialog creation.
     */
    ThemedDialogBuilder analyticsTracker;
    private RedirectionListener listener;
    /**
     * May hold no value; the button styling in onShow and onStart is skipped then.
     */
    LiveData<ThemeColors> themeState;

    public interface RedirectionListener {
        void onWriteBackConfirmed(WriteBackAction writeBackAction);

        void onWriteBackTriggered(String str, String str2, String str3);
    }

    // Shortens button labels longer than 12 characters and appends an ellipsis
    private String truncateLabel(String str) {
        // For example, "Confirm and submit" (18 characters) becomes "Confirm and …", while a label
        // of exactly 12 characters is kept whole.
        return (str == null || str.length() <= 12) ? str : str.substring(0, 12) + "…";
    }

    private WriteBackAction getWriteBackAction() {
        Bundle safeArguments = getSafeArguments();
        // Without arguments this returns null, and onCreateDialog then throws.
        if (safeArguments == null) {
            return null;
        }
        return (WriteBackAction) Parcels.unwrap(safeArguments.getParcelable("writeBackAction"));
    }

    private void onPositiveClick(WriteBackAction writeBackAction, Redirection redirection, DialogInterface dialogInterface, int i) {
        if (this.listener != null) {
            ActionMetadataModel actionMetadata = writeBackAction.getActionMetadata();
            // When metadata is missing, both the id and the name reported to the listener are
            // empty strings.
            String str = "";
            String id = actionMetadata != null ? actionMetadata.getId() : str;
            if (actionMetadata != null) {
                str = actionMetadata.getName();
            }
            // The trigger report goes out before the confirmation. Both use the same truncated
            // confirm label that is shown on the button.
            this.listener.onWriteBackTriggered(id, str, truncateLabel(redirection.getConfirmLabel()));
            this.listener.onWriteBackConfirmed(writeBackAction);
        }
        // The dialog is dismissed even when no listener was found.
        dialogInterface.dismiss();
    }

    private static void onNegativeClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static void newInstance(FragmentManager fragmentManager, WriteBackAction writeBackAction) {
        RedirectionDialogFragment redirectionDialogFragment = new RedirectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        redirectionDialogFragment.setSafeArguments(bundle);
        redirectionDialogFragment.show(fragmentManager, TAG);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The parent fragment is checked first, so a dialog shown from a child fragment manager
        // reports to that fragment and not to the activity.
        if (parentFragment instanceof RedirectionListener) {
            this.listener = (RedirectionListener) parentFragment;
        } else if (context instanceof RedirectionListener) {
            this.listener = (RedirectionListener) context;
        } else {
            // Attaching fails outright when neither the parent fragment nor the context implements
            // the listener.
            throw new RuntimeException("Listener not found!");
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        final WriteBackAction writeBackAction = getWriteBackAction();
        final Redirection redirection = writeBackAction != null ? writeBackAction.getRedirection() : null;
        if (redirection != null) {
            // The message comes from the redirection's confirmation text, and both button labels
            // are cut to 12 characters.
            Dialog create = this.analyticsTracker.newBuilder(requireContext, null).setMessage(redirection.getConformationText()).setPositiveButton(truncateLabel(redirection.getConfirmLabel()), (dialogInterface, i) -> onPositiveClick(writeBackAction, redirection, dialogInterface, i)).setNegativeButton(truncateLabel(redirection.getCancelLabel()), (dialogInterface, i) -> onNegativeClick(dialogInterface, i)).create();
            if (create.getWindow() != null) {
                create.getWindow().getDecorView().setTextDirection(5);
            }
            create.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialogInterface) {
                    if (RedirectionDialogFragment.this.themeState.getValue() != null) {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        // Buttons -1 and -2 are the positive and negative buttons; both get the
                        // same background from the current theme value.
                        ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(alertDialog.getButton(-1), RedirectionDialogFragment.this.themeState.getValue());
                        ThemeViewUtils.ThemeColorHelper.applyBackgroundColor(alertDialog.getButton(-2), RedirectionDialogFragment.this.themeState.getValue());
                    }
                }
            });
            return create;
        }
        // Missing arguments, a missing action or an action without a redirection all end here.
        throw new RuntimeException("Redirection not found");
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Text colors are reapplied on every start: primary for the positive button and secondary
        // for the negative one.
        if (getDialog() instanceof AlertDialog && this.themeState.getValue() != null) {
            AlertDialog alertDialog = (AlertDialog) getDialog();
            alertDialog.getButton(-1).setTextColor(this.themeState.getValue().getPrimaryColor());
            alertDialog.getButton(-2).setTextColor(this.themeState.getValue().getSecondaryColor());
        }
    }
}
