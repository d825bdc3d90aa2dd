/*
 * Action model that carries an Attachment and counts as empty when that attachment gives no usable
 * upload URL. It adds the attachment to the equality on id, type and offline flag that it inherits
 * from BaseActionModel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.general.Attachment;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AttachmentActionModel extends BaseActionModel {

    @SerializedName("Attachment")
    Attachment attachment;

    /**
     * Goes through getId, so a null id comes back as an empty string.
     */
    public String getActionId() {
        return super.getId();
    }

    public Attachment getAttachment() {
        return attachment;
    }

    @Override
    public boolean isEmpty() {
        // True when the attachment, its upload URL or the URL's full form is missing, or when the
        // full URL is the empty string.
        return attachment == null || attachment.getUploadUrl() == null || TextUtils.isEmpty(attachment.getUploadUrl().getFullUrl());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AttachmentActionModel that = (AttachmentActionModel) o;
        return Objects.equals(attachment, that.attachment);
    }

    @Override
    public int hashCode() {

        return Objects.hash(super.hashCode(), attachment);
    }
}
