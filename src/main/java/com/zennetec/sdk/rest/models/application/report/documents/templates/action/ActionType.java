package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import serialization.Alias;

/**
 * ActionParcelConverter writes the ordinal of these constants. Inserting or reordering constants
 * changes which class a written ordinal resolves to.
 */
public enum ActionType {
    //specify aliases to deserialize those enums according to json convention
    @Alias("Email")
    EMAIL(EmailActionModel.class),
    @Alias("Phone")
    PHONE(PhoneActionModel.class),
    /**
     * The JSON name "URL" maps to LINK; there is no constant named URL.
     */
    @Alias("URL")
    LINK(LinkActionModel.class),
    @Alias("Location")
    LOCATION(LocationActionModel.class),
    @Alias("Attachment")
    ATTACHMENT(AttachmentActionModel.class),
    @Alias("Redirection")
    REDIRECTION(RedirectionActionModel.class),
    @Alias("Template")
    TEMPLATE(TemplateActionModel.class),
    @Alias("ChatLauncher")
    CHAT_LAUNCHER(ChatActionModel.class),
    @Alias("ContextualOperation")
    CONTEXTUAL_OPERATION(ContextualOperationActionModel.class),
    @Alias("SystemOperation")
    SYSTEM_OPERATION(SystemOperationActionModel.class);

    private Class<?> classOf;

    /**
     * we will return the default action
     * @return the default action type
     */
    public static ActionType getDefault() {
        // BaseActionModel.getType() returns this whenever its type field is null.
        return REDIRECTION;
    }

    ActionType(Class<?> classOf) {
        this.classOf = classOf;
    }

    public Class<?> getClassOf() {
        return classOf;
    }

}
