/*
 * Bottom-sheet dialog for typing a name in place of a drawn signature. It keeps the Signature
 * model in its arguments. On the keyboard's done action it reopens SignatureCaptureDialog with
 * that model and the typed name, and cancel reopens the capture dialog without a name. In both
 * cases this dialog dismisses itself straight after, so the two dialogs replace each other instead
 * of stacking.
 */
package ui.signature;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.databinding.FragmentSignatureNameBinding;
import app.util.ExpandedBottomSheetFragment;

import com.zennetec.mobilesky.ui.params.SingleParamListener;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.parceler.Parcels;

public class SignatureNameDialog extends ExpandedBottomSheetFragment {

    private static final String ARG_SIGNATURE = "Signature";
    private FragmentSignatureNameBinding binding;
    private SingleParamListener listener;

    public static void show(FragmentManager manager, Signature signature) {
        SignatureNameDialog nameDialog = new SignatureNameDialog();
        nameDialog.setSafeArguments(createArguments(signature));
        nameDialog.show(manager, SignatureNameDialog.class.getSimpleName());
    }

    public static Bundle createArguments(Signature signature) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGNATURE, Parcels.wrap(signature));
        return args;
    }

    private Signature getSignature() {
        Bundle bundle = getSafeArguments();
        if (bundle != null && bundle.containsKey(ARG_SIGNATURE)) {
            Parcelable pdata = bundle.getParcelable(ARG_SIGNATURE);
            return Parcels.unwrap(pdata);
        }
        return null;
    }

    private void submitName(String name) {
        // Whitespace-only input becomes null. For example, "   " reopens the capture dialog with
        // no name, the same result createArgumentsWithName gives for a blank name.
        if (name.trim().isEmpty()) {
            name = null;
        }

        // The new dialog is shown through the same fragment manager before this one dismisses.
        SignatureCaptureDialog.showWithName(getFragmentManager(), getSignature(), name);
        dismiss();
    }

    private void reopenCapture() {
        SignatureCaptureDialog.show(getFragmentManager(), getSignature());
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // Attaching throws a RuntimeException unless the parent fragment or the host context
        // implements SingleParamListener, checked in that order, as in the capture dialog.
        if (parent instanceof SingleParamListener) {
            this.listener = (SingleParamListener) parent;
        } else if (context instanceof SingleParamListener) {
            this.listener = (SingleParamListener) context;
        } else {
            throw new RuntimeException("SingleParamListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the base class builds the dialog, because setStyle affects only
        // dialogs created after it.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature_name, container, false);
        binding.headerView.setVisibility(View.GONE);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.nameInput.setOnEditorActionListener(this::onEditorAction);
        return binding.getRoot();
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the done action submits; returning false for any other action lets the keyboard
        // handle it as usual.
        if (id == EditorInfo.IME_ACTION_DONE) {
            submitName(binding.nameInput.getText().toString());
            return true;
        }
        return false;
    }

    private void onCancelClick(View view) {
        reopenCapture();
    }
}
