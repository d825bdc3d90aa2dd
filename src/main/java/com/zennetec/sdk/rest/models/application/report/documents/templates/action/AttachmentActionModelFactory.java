package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.general.Attachment;

import javax.inject.Inject;

/**
 * Builds the attachment action that uploads a file to the given attachment.
 */
public class AttachmentActionModelFactory {
    @Inject
    public AttachmentActionModelFactory() {
    }

    public AttachmentActionModel attachmentActionModel(Attachment attachment) {
        AttachmentActionModel model = new AttachmentActionModel();
        model.attachment = attachment;
        model.type = ActionType.ATTACHMENT;
        return model;
    }
}
