package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import app.document.fragment.BottomSheetMenuDialog;

import java.util.List;

/**
 * BottomSheetMenuView to provide the functionality to add the menu actions to the Activity
 * Stream Bottom Sheet view.
 */
public interface BottomSheetMenuView {

    /**
     * Sets the Menu Items to the BottomSheet
     * @param dialogActions : List of the Menu Items to display.
     */
    void showMenuItems(List<BottomSheetMenuItem> dialogActions);

    /**
     * Sets the listener call back to the BottomSheet Menu Items.
     * @param menuListener : The menu Listener to call back.
     */
    void setMenuListener(BottomSheetMenuDialog.BottomSheetMenuListener menuListener);

}
