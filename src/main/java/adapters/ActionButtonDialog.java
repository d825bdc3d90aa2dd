/*
 * Presents action buttons in a bottom sheet and reports the chosen one back to its host.
 * newInstance drops hidden buttons and stores the rest, with the offline flag, in the fragment
 * arguments through Parceler, so both survive fragment recreation. onAttach then injects the theme
 * and offline state and finds the selection listener. onCreateDialog themes a BottomSheetDialog,
 * inflates the list and installs an ActionButtonAdapter wired to onButtonSelected.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortDialogBinding;
import app.document.fragment.BaseBottomSheetFragment;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Bottom sheet dialog that lists the non-hidden action buttons.
 */
public class ActionButtonDialog extends BaseBottomSheetFragment {

    public static final String TAG = "e1";

    /**
     * Set in onAttach from the parent fragment or, failing that, the host context.
     */
    private ButtonSelectionListener listener;

    /**
     * Read once with getValue() when the dialog is created, so later changes do not retheme a
     * sheet that is already open; the value is null while the LiveData holds none.
     */
    LiveData<Boolean> offlineState;

    ThemeColors theme;

    public interface ButtonsConsumer {
        void accept(List<ActionButtonModel> buttons);
    }

    /**
     * Creates the dialog for the given buttons, leaving out hidden ones.
     *
     * @param buttons buttons to show
     * @param offline whether the app is offline
     * @return dialog instance
     */
    public static ActionButtonDialog newInstance(List<ActionButtonModel> buttons, boolean offline) {
        Predicate<ActionButtonModel> shownButtonsFilter = ActionButtonDialog::isShown;
        // A null list throws here; the filter collects into a new list and leaves the caller's
        // list as it was.
        List<ActionButtonModel> shownButtons = buttons.stream()
                .filter(shownButtonsFilter)
                .collect(Collectors.toList());

        ActionButtonDialog fragment = new ActionButtonDialog();
        Bundle arguments = new Bundle();
        // The keys "buttons" and "offline" must match the ones read back in getButtons and
        // isOffline.
        arguments.putParcelable("buttons", Parcels.wrap(shownButtons));
        arguments.putBoolean("offline", offline);
        fragment.setSafeArguments(arguments);
        return fragment;
    }

    private List<ActionButtonModel> getButtons() {
        List<ActionButtonModel> buttons = (List<ActionButtonModel>) Parcels.unwrap(getSafeArguments().getParcelable("buttons"));
        // When unwrap yields null, an empty list is used instead, so the adapter always gets a
        // list.
        return buttons == null ? new ArrayList<>() : buttons;
    }

    private boolean isOffline() {
        // Bundle.getBoolean returns false when the key is missing.
        return getSafeArguments().getBoolean("offline");
    }

    private static boolean isShown(ActionButtonModel button) {
        return !button.isHidden();
    }

    private void onButtonSelected(ActionButtonModel button) {
        if (listener != null) {
            listener.onButtonSelected(button);
        }
        // Dismissal happens whether or not a listener is set.
        dismiss();
    }

    private RecyclerView.Adapter createAdapter() {
        Context context = requireContext();
        ActionButtonAdapter adapter = new ActionButtonAdapter(getButtons(), isOffline(), context, theme);
        // The listener is set right after construction, before the RecyclerView can create
        // holders, since holders copy it when they are created.
        adapter.setListener(this::onButtonSelected);
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
        Fragment parent = getParentFragment();

        // A parent fragment that implements the interface wins over the host context; with
        // neither, attaching fails with a RuntimeException.
        if (parent instanceof ButtonSelectionListener) {
            listener = (ButtonSelectionListener) parent;
        } else if (context instanceof ButtonSelectionListener) {
            listener = (ButtonSelectionListener) context;
        } else {
            throw new RuntimeException(ButtonSelectionListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        BottomSheetDialog dialog = new BottomSheetDialog(ctx);
        super.applyTheme(dialog, theme, offlineState.getValue());

        // Inflated with no parent because the dialog has no container yet; setContentView attaches
        // the view below.
        SortDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), ResourceIdsPrimary.actionButtonSheet, null, false);
        binding.buttonList.setAdapter(createAdapter());

        dialog.setContentView(binding.getRoot());
        configureDialog(dialog);
        return dialog;
    }

    /**
     * Interface which receives action button click events
     */
    public interface ButtonSelectionListener {
        /**
         * Called when a button is selected, before the dialog is dismissed.
         */
        void onButtonSelected(ActionButtonModel button);
    }
}
