package com.zennetec.sdk.rest.models.general;

import javax.inject.Inject;

/**
 * Builds attachments for files still to be uploaded.
 */
public class AttachmentFactory {
    @Inject
    public AttachmentFactory() {
    }

    public Attachment attachmentWithUploadUrl(UrlModel uploadUrl) {
        Attachment attachment = new Attachment();
        attachment.uploadUrl = uploadUrl;
        return attachment;
    }
}
