/*
 * Default ActionModel, filled by Gson from the JSON keys named in @SerializedName and by the
 * parcel wrappers through BaseActionModel$$PackageHelper. Its getters turn a missing type into
 * REDIRECTION and a missing id or name into an empty string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseActionModel implements ActionModel {
    @SerializedName("Type")
    ActionType type;

    @SerializedName("Id")
    String id;

    @SerializedName("Name")
    String name;

    @SerializedName("OfflineScripts")
    List<OfflineScript> offlineScripts;

    ButtonContext buttonContext;

    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;

    @SerializedName("AvailableOffline")
    boolean isAvailableOffline;

    @Override
    public ActionType getType() {
        return type == null ? ActionType.getDefault() : type;
    }

    @Override
    public String getId() {
        return id == null ? "" : id;
    }

    @Override
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public AppScopeInfo getActionAppScopeInfo() {
        return appScopeInfo;
    }

    @Override
    public boolean isAvailableOffline() {
        return isAvailableOffline;
    }

    @Override
    public List<OfflineScript> getOfflineScripts() {
        return offlineScripts;
    }

    /**
     * Always false here; AttachmentActionModel overrides it to test its attachment.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }


    @Override
    public ButtonContext getButtonContext() {
        return buttonContext;
    }

    @Override
    public String getDocumentId() {
        return "";
    }

    @Override
    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
    }

    @Override
    public String getUILocation() {
        if (buttonContext != null) {
            return buttonContext.getUiLocation();
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseActionModel that = (BaseActionModel) o;
        // Only id, type and the offline flag count, so two actions that differ only in name,
        // scripts or context are equal. The raw type field is compared, so a null type differs
        // from REDIRECTION even though getType reports both as REDIRECTION.
        return Objects.equals(id, that.id) && isAvailableOffline == that.isAvailableOffline && type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects keep equal hash
        // codes.
        return Objects.hash(id, type, isAvailableOffline);
    }
}
