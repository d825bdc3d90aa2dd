/*
 * Holds one screen button as Gson reads it from JSON and as Parceler writes it to a Parcel; its
 * fields are package-private so ActionButtonModel$$Parcelable can read and set them directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A button of a screen (action bar, footer, search result, popup): its label, icon and style, and
 * the action it runs.
 */
@Parcel
public class ActionButtonModel {
    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    /**
     * The JSON key Style fills this StyleName enum, while the key Theme fills the SGVTheme field
     * named style.
     */
    @SerializedName("Style")
    StyleName styleName;

    @SerializedName("Icon")
    IconModel iconModel;

    @SerializedName("Theme")
    SGVTheme style;

    @SerializedName("Action")
    ActionModel actionModel;

    /**
     * A primitive, so false when the JSON leaves it out.
     */
    @SerializedName("Hidden")
    boolean hidden;

    @SerializedName("Disabled")
    boolean disabled;

    @SerializedName("UiLocation")
    String uiLocation;

    /**
     * ActionButtonModel$$Parcelable.read creates the button with this and then fills each field.
     */
    public ActionButtonModel() {
    }

    /**
     * Leaves the style, icon and theme null and hidden and disabled false.
     */
    public ActionButtonModel(String id, String title, ActionModel actionModel) {
        this.id = id;
        this.title = title;
        this.actionModel = actionModel;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public StyleName getStyleName() {
        return styleName;
    }

    public SGVTheme getStyle() {
        return style;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public void setIconModel(IconModel iconModel) {
        this.iconModel = iconModel;
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getUiLocation() {
        return uiLocation;
    }

    /**
     * The scope the action runs in, as its action states it.
     */
    public AppScopeInfo getActionAppScopeInfo() {
        // Null when the button has no action; otherwise whatever the action itself reports.
        return actionModel != null ? actionModel.getActionAppScopeInfo() : null;
    }
}
