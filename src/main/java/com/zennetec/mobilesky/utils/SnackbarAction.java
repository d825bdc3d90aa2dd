/*
 * Describes what tapping a snackbar's action does, either opening a redirection or navigating to a
 * destination screen, and attaches that behaviour to a CustomSnackbar. Instances come from static
 * factories such as forDestination, which set the action type and its target. show then turns the
 * type into a click listener.
 */
package com.zennetec.mobilesky.utils;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.ui.common.BaseSnackbarBuilder;

public class SnackbarAction {

    private int messageResId;

    private enum ActionType2 {
        HANDLE_REDIRECTION,
        OPEN_DESTINATION_SCREEN
    }

    private ActionType2 actionType;
    private Redirection redirection;
    private DestinationScreen destination;

    private SnackbarAction() {
    }

    private void handleRedirection(ActionManager actionManager, Snackbar snackbar) {
        // Both handlers act first and then dismiss the snackbar that was passed to the listener.
        actionManager.openRedirection(redirection, null, null);
        snackbar.dismiss();
    }

    private void openDestination(ActionManager actionManager, Snackbar snackbar) {
        actionManager.navigateToDestination(destination);
        snackbar.dismiss();
    }

    public static SnackbarAction forDestination(int messageResId, DestinationScreen destination) {
        SnackbarAction action = new SnackbarAction();
        action.actionType = ActionType2.OPEN_DESTINATION_SCREEN;
        action.messageResId = messageResId;
        action.destination = destination;

        return action;
    }

    public DestinationScreen getDestination() {
        return destination;
    }

    /**
     * messageResId and the click listener go to withActionResId when hasAction is true and to
     * setAction otherwise.
     */
    public void show(CustomSnackbar snackbar, ActionManager actionManager, boolean hasAction) {
        BaseSnackbarBuilder.ActionListener clickAction = null;
        // The lambdas capture actionManager, so the listener uses the manager given to show rather
        // than one stored on the action.
        switch (actionType) {
            case HANDLE_REDIRECTION:
                clickAction = (sb) -> handleRedirection(actionManager, sb);
                break;
            case OPEN_DESTINATION_SCREEN:
                clickAction = (sb) -> openDestination(actionManager, sb);
                break;
            default:
                // Reached only for an enum constant that has no case above.
                throw new IllegalStateException("Unknown action type");
        }

        if (hasAction) {
            snackbar.withActionResId(messageResId, clickAction);
        } else {
            snackbar.setAction(messageResId, clickAction);
        }
    }
}
