/*
 * Bottom-sheet dialog that shows an acknowledgement message with a confirm button and a close
 * button. show() copies the Acknowledgement's text and button label into the arguments. onAttach
 * injects the theme provider through the app component and looks for the listener on the parent
 * fragment first, then on the host context. onCreateView reads both strings back into the themed
 * layout. Confirm notifies the listener and dismisses; close only dismisses, so the listener hears
 * nothing.
 */
package ui.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.R;
import app.databinding.FragmentAcknowledgementBinding;
import theme.ThemeColors;
import app.util.ExpandedBottomSheetFragment;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;

import javax.inject.Provider;

public class AcknowledgementDialog extends ExpandedBottomSheetFragment {

    private AcknowledgementListener listener;

    private static final String ARG_ACKNOWLEDGE_BUTTON_TEXT = "ARG_ACKNOWLEDGE_BUTTON_TEXT";
    private static final String ARG_ACKNOWLEDGE_TEXT = "ARG_ACKNOWLEDGE_TEXT";

    private FragmentAcknowledgementBinding binding;
    /**
     * Package-visible so AcknowledgementDialogInjector can assign it during onAttach.
     */
    Provider<ThemeColors> profileProvider;

    public static void show(FragmentManager manager, Acknowledgement acknowledgement) {
        AcknowledgementDialog acknowledgeDialog = new AcknowledgementDialog();
        // Only the two strings go into the arguments, so a dialog recreated by the fragment
        // manager can rebuild its view from them.
        acknowledgeDialog.setSafeArguments(createArguments(acknowledgement));
        acknowledgeDialog.show(manager, AcknowledgementDialog.class.getSimpleName());
    }

    private String getButtonText() {
        Bundle bundle = getSafeArguments();
        // Without arguments both getters return null, and setText(null) then shows empty text.
        if (bundle != null) {
            return bundle.getString(ARG_ACKNOWLEDGE_BUTTON_TEXT);
        }
        return null;
    }

    private String getMessageText() {
        Bundle bundle = getSafeArguments();
        if (bundle != null) {
            return bundle.getString(ARG_ACKNOWLEDGE_TEXT);
        }
        return null;
    }

    public static Bundle createArguments(Acknowledgement acknowledgement) {
        Bundle args = new Bundle();
        args.putString(ARG_ACKNOWLEDGE_TEXT, acknowledgement.getText());
        args.putString(ARG_ACKNOWLEDGE_BUTTON_TEXT, acknowledgement.getButtonLabel());
        return args;
    }

    private void confirm() {
        // The null check covers the case where onAttach has not set a listener.
        if (listener != null) {
            listener.onAcknowledged();
        }
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // The parent fragment wins when both it and the host implement the listener. With neither,
        // attaching throws a RuntimeException, so every host must implement
        // AcknowledgementListener.
        Fragment parent = getParentFragment();
        if (parent instanceof AcknowledgementListener) {
            this.listener = (AcknowledgementListener) parent;
        } else if (context instanceof AcknowledgementListener) {
            this.listener = (AcknowledgementListener) context;
        } else {
            throw new RuntimeException("AcknowledgementListener not found!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acknowledgement, container, false);
        // profileProvider is set by the injection in onAttach, which the fragment lifecycle runs
        // before onCreateView.
        binding.setThemeColors(profileProvider.get());
        binding.messageText.setText(getMessageText());
        binding.confirmButton.setText(getButtonText());
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.closeButton.setOnClickListener(this::onCancelClick);
        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        confirm();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface AcknowledgementListener {
        void onAcknowledged();
    }
}
