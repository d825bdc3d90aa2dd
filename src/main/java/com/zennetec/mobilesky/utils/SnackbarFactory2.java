/*
 * Builds CustomSnackbar objects for error, info, success, warning and banner messages, each
 * pairing a Severity with ThemeColors. Every helper picks one of CustomSnackbar's make variants:
 * timed or indefinite, from text or from a resource id. Some add an OK action that dismisses, and
 * one adds a Retry action that dismisses and then refreshes. All but errorSnackbarWithAction end
 * with withDuration(3).
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import app.resources2.ResourceIds;
import app.ui.common.Severity;
import com.google.android.material.snackbar.Snackbar;
import com.zennetec.sdk.auth.BravoTecReason;
import refresh.RefreshController;
import theme.ThemeColors;

public class SnackbarFactory2 {


    public static CustomSnackbar errorSnackbar(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar = CustomSnackbar.makeWithText(message, Severity.ERROR, themeColors);
        // The action listener receives the snackbar itself, which is why Snackbar::dismiss here
        // and dismissAndRun in errorSnackbarWithAction can accept it as a Snackbar.
        snackbar.setAction(ResourceIds.OK, Snackbar::dismiss);
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar infoSnackbar(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar = CustomSnackbar.makeWithText(message, Severity.INFO, themeColors);
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar errorSnackbarWithText(String message, ThemeColors themeColors) {
        // Differs from errorSnackbar only in using makeIndefiniteWithText; withDuration(3) is
        // still applied afterwards, so the resulting duration depends on how CustomSnackbar
        // combines the two.
        CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithText(message, Severity.ERROR, themeColors);
        snackbar.setAction(ResourceIds.OK, Snackbar::dismiss);
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar successSnackbar(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar;
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the
        // item_added_success resource.
        if (TextUtils.isEmpty(message)) {
            snackbar = CustomSnackbar.makeIndefiniteWithResId(ResourceIds.item_added_success, Severity.SUCCESS, themeColors);
        } else {
            snackbar = CustomSnackbar.makeIndefiniteWithText(message, Severity.SUCCESS, themeColors);
        }
        snackbar.setAction(ResourceIds.OK, Snackbar::dismiss);
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar errorSnackbarWithAction(String message,
                                                         ThemeColors themeColors,
                                                         RefreshController refreshController) {
        CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithText(message, Severity.ERROR, themeColors);
        // The only helper without withDuration, so this snackbar keeps the duration
        // makeIndefiniteWithText gave it.
        snackbar.setAction(ResourceIds.Retry, view -> dismissAndRun(refreshController, view));
        return snackbar;
    }

    public static CustomSnackbar successSnackbarShort(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar;
        // Same null-or-empty fallback as successSnackbar, but built with the timed make variants
        // and without an OK action.
        if (TextUtils.isEmpty(message)) {
            snackbar = CustomSnackbar.makeWithResId(ResourceIds.item_added_success, Severity.SUCCESS, themeColors);
        } else {
            snackbar = CustomSnackbar.makeWithText(message, Severity.SUCCESS, themeColors);
        }
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar warningSnackbar(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar = CustomSnackbar.makeWithText(message, Severity.WARNING, themeColors);
        snackbar.setAction(ResourceIds.OK, Snackbar::dismiss);
        snackbar.withDuration(3);
        return snackbar;
    }

    public static CustomSnackbar bannerSnackbar(BravoTecReason.BannerType messageType,
                                                String message,
                                                ThemeColors themeColors) {
        // WELCOME_BANNER reuses infoSnackbar, so it has no action. Every other type, including a
        // null messageType, gets an indefinite INFO snackbar with an OK action.
        if (messageType == BravoTecReason.BannerType.WELCOME_BANNER) {
            return infoSnackbar(message, themeColors);
        } else {
            CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteWithText(message, Severity.INFO, themeColors);
            snackbar.setAction(ResourceIds.OK, Snackbar::dismiss);
            snackbar.withDuration(3);
            return snackbar;
        }
    }

    /**
     * dismiss() runs before refresh(), so it has already happened even if refresh() throws.
     */
    private static void dismissAndRun(RefreshController refreshController, Snackbar snackbar) {
        snackbar.dismiss();
        refreshController.refresh();
    }
}
