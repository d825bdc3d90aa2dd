/*
 * Shows a bottom-sheet dialog that lists action buttons passed in through the fragment arguments,
 * and reports which one the user taps. newInstance wraps the button list with Parceler into the
 * arguments. onCreateView unwraps the list and inflates one button view per model. It dims buttons
 * whose action can't run offline while the device is offline, tints each icon by its style name
 * and routes clicks to onActionClicked. onAttach must run before the dialog or view is built,
 * because it injects the theme and connectivity fields and picks the listener. Both a selection
 * and every dismissal are reported to that listener.
 */
package jaldanix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.document.fragment.BaseBottomSheetFragment;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.general.IconModel;

import databinding.ActionButtonBinding;
import databinding.ActionsBottomSheetBinding;

import app.accessibility4.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import app.resources2.IdResIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;

import theme.ThemeColors;

/**
 * Bottom Sheet to display document actions.
 */
public class ActionsBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * The app component sets these three fields in onAttach, so they can be used from onAttach
     * onwards. onCreateDialog reads the two theme fields and onCreateView reads all three.
     */
    @Inject OfflineModeController connectivityState;
    @Inject ThemeColors screenStyle;
    @Inject LiveData<Boolean> themeEnabled;

    /**
     * Set only in onAttach, to the parent fragment or else to the host context. onAttach throws
     * when neither implements the interface, so after attach this is non-null.
     */
    @Nullable
    private OnActionClickListener listener;

    /**
     * onActionSelected receives the button's action model unchecked, which may be null because
     * onCreateView allows a button without one, together with the button itself. onSheetDismissed
     * comes from onDismiss, including the dismissal that follows a selection.
     */
    public interface OnActionClickListener {
        void onActionSelected(ActionModel action, ActionButtonModel button);
        void onSheetDismissed();
    }

    /**
     * Reads back the list that newInstance stored under "buttons". When nothing unwraps to a list,
     * an empty list is returned, so onCreateView simply renders no buttons.
     */
    @NonNull
    private List<ActionButtonModel> getButtons() {
        Bundle args = getSafeArguments();
        List<ActionButtonModel> buttons = Parcels.unwrap(args.getParcelable("buttons"));
        if (buttons == null) {
            buttons = new ArrayList<>();
        }
        return buttons;
    }

    /**
     * Reports the selection before dismissing, so the listener sees onActionSelected first and
     * onSheetDismissed afterwards. The half-opacity set in onCreateView does not stop this click
     * from being reported.
     */
    private void onActionClicked(ActionButtonModel button, View view) {
        if (listener != null) {
            listener.onActionSelected(button.getActionModel(), button);
        }
        dismiss();
    }

    /**
     * Keeps the Parceler-wrapped list in the arguments under "buttons", the key getButtons reads.
     */
    public static ActionsBottomSheetFragment newInstance(List<ActionButtonModel> buttons) {
        ActionsBottomSheetFragment sheet = new ActionsBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable("buttons", Parcels.wrap(buttons));
        sheet.setSafeArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
        // The parent fragment takes precedence over the host context. A sheet shown from
        // DocumentBaseFragment's child fragment manager therefore reports to that fragment, not to
        // its activity. With neither listener available, attaching fails with a RuntimeException.
        Fragment parent = getParentFragment();
        if (parent instanceof OnActionClickListener) {
            listener = (OnActionClickListener) parent;
        } else if (context instanceof OnActionClickListener) {
            listener = (OnActionClickListener) context;
        } else {
            throw new RuntimeException("OnActionClickListener not found!");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base dialog is cast to the Material BottomSheetDialog. It is themed with the
        // injected colors and the value themeEnabled holds at this moment, read once, before
        // configureDialog runs.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                (com.google.android.material.bottomsheet.BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        super.applyTheme(dialog, screenStyle, themeEnabled.getValue());
        configureDialog(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionsBottomSheetBinding binding = DataBindingUtil.inflate(
                inflater,
                ResourceIdsPrimary.actionsBottomSheet,
                container,
                /* attachToRoot */ false);
        binding.getRoot().setAccessibilityPaneTitle("");

        List<ActionButtonModel> actionButtons = new ArrayList<>(getButtons());

        for(int index = 0; index < actionButtons.size(); index++) {
            ActionButtonModel actionButton = actionButtons.get(index);
            // Each button is inflated with the container as its layout parent but not attached. It
            // is added at the end of the iteration, after its click listener and icon have been
            // set.
            ActionButtonBinding buttonBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    ResourceIdsPrimary.actionButton,
                    binding.buttonContainer,
                    false);
            buttonBinding.setModel(actionButton);
            buttonBinding.setScreenStyle(screenStyle);
            // The binding gets the LiveData itself rather than its current value.
            buttonBinding.setThemeEnabled(themeEnabled);


            // A button without an action model counts as not available offline. While offline, it
            // is dimmed to half opacity along with buttons whose action is not marked
            // offline-capable.
            boolean isAvailableOffline = actionButton.getActionModel() != null && actionButton.getActionModel().isAvailableOffline();
            if(connectivityState.isOffline()&&!isAvailableOffline) {
                // visually disable button
                buttonBinding.button.setAlpha(0.5f);
            }

            buttonBinding.button.setOnClickListener(v -> onActionClicked(actionButton, v));
            IconModel iconModel = actionButton.getIconModel();
            if(iconModel != null) {
                StyleName styleName = actionButton.getStyleName();
                // The icon color starts as the theme's default icon color. DESTRUCTIVE and
                // POSITIVE replace it, while a null or any other style name keeps the default.
                int iconColor = screenStyle.getDefaultIconColor();
                if(styleName != null) {
                    switch (styleName) {
                        case DESTRUCTIVE:
                            iconColor = screenStyle.getDestructiveColor();
                            break;
                        case POSITIVE:
                            iconColor = screenStyle.getPositiveColor();
                            break;
                    }
                }
                // The icon is built at the iconSize and iconPadding dimensions. The relative
                // setter places it at the start edge, which is left in left-to-right layouts and
                // right in right-to-left ones.
                Drawable iconDrawable = DrawableUtils.createIconDrawable(requireContext(),
                        iconModel,
                        requireContext().getResources().getDimensionPixelSize(
                                IdResIds.iconSize),
                        requireContext().getResources().getDimensionPixelSize(
                                IdResIds.iconPadding),
                        iconColor);
                buttonBinding.button.setCompoundDrawablesRelative(iconDrawable, null, null, null);
            }
            binding.buttonContainer.addView(buttonBinding.button);
        }

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal: after a tap through onActionClicked, on cancel, or on any other
        // dismiss. The listener cannot tell these cases apart here, and a selection is marked only
        // by the onActionSelected call that came first.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSheetDismissed();
        }
    }
}
