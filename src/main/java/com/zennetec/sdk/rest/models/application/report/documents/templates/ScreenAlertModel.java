package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.IconModel;

/**
 * An alert a screen shows on opening: its title (name), message and icon, the button that runs
 * the alert's action and the one that dismisses it.
 */
public class ScreenAlertModel {
    @SerializedName("Name")
    String name;

    @SerializedName("Message")
    String message;

    @SerializedName("Icon")
    IconModel icon;

    @SerializedName("PrimaryButton")
    ActionButtonModel primaryButton;

    @SerializedName("DismissButton")
    ActionButtonModel dismissButton;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public IconModel getIcon() {
        return icon;
    }

    public ActionButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public ActionButtonModel getDismissButton() {
        return dismissButton;
    }
}
