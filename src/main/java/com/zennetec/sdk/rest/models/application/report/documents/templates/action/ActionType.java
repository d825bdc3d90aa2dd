/*
 * Lists the action kinds, each with the JSON name Gson uses and the model class that represents
 * it. The declaration order also supplies the number that ActionModel.ActionParcelConverter writes
 * into parcels.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
    //specify aliases to deserialize those enums according to json convention
    @SerializedName("Email")
    EMAIL(EmailActionModel.class),
    @SerializedName("Phone")
    PHONE(PhoneActionModel.class),
    /**
     * In JSON this kind is named "URL", but the constant is LINK, and parcels store the name LINK.
     */
    @SerializedName("URL")
    LINK(LinkActionModel.class),
    @SerializedName("Location")
    LOCATION(LocationActionModel.class),
    @SerializedName("Attachment")
    ATTACHMENT(AttachmentActionModel.class),
    @SerializedName("Redirection")
    REDIRECTION(RedirectionActionModel.class),
    @SerializedName("Template")
    TEMPLATE(TemplateActionModel.class),
    @SerializedName("ChatLauncher")
    CHAT_LAUNCHER(ChatActionModel.class),
    @SerializedName("ContextualOperation")
    CONTEXTUAL_OPERATION(ContextualOperationActionModel.class),
    @SerializedName("SystemOperation")
    SYSTEM_OPERATION(SystemOperationActionModel.class);

    /**
     * In the code shown here, the class is read only for its class loader when an action is
     * unparcelled.
     */
    private Class<?> classOf;

    /**
     * we will return the default action
     * @return the default action type
     */
    public static ActionType getDefault() {
        return REDIRECTION;
    }

    ActionType(Class<?> classOf) {
        this.classOf = classOf;
    }

    public Class<?> getClassOf() {
        return classOf;
    }

}
