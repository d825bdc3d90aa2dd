/*
 * A file attached to a record, read from the instance's JSON by Gson under the SerializedName
 * keys. Its fields are package-private so that Attachment$$Parcelable and AttachmentFactory can
 * set them directly; encrypted is the only one with a setter. equals and hashCode cover the same
 * nine fields.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A file attached to a record.
 */
@Parcel
public class Attachment {
    @SerializedName("Id")
    String id;

    @SerializedName("FileName")
    String fileName;

    @SerializedName("ContentType")
    String contentType;

    /**
     * Stays 0 when the JSON has no FileSize, since the field is a primitive.
     */
    @SerializedName("FileSize")
    long fileSize;

    @SerializedName("DownloadUrl")
    UrlModel downloadUrl;

    @SerializedName("UploadUrl")
    UrlModel uploadUrl;

    @SerializedName("AllowEdit")
    boolean allowEdit;

    @SerializedName("AllowRemove")
    boolean allowRemove;

    @SerializedName("Encrypted")
    boolean encrypted;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    /** An image by its MIME type ("image/..."), as the cells' attachment list shows it. */
    public boolean isImage() {
        // A null content type gives false. The prefix check is case-sensitive, so "IMAGE/png" is
        // not an image.
        return contentType != null && contentType.startsWith("image/");
    }

    /** A video by its MIME type ("video/..."). */
    public boolean isVideo() {
        return contentType != null && contentType.startsWith("video/");
    }

    public long getFileSize() {
        return fileSize;
    }

    public UrlModel getDownloadUrl() {
        return downloadUrl;
    }

    public UrlModel getUploadUrl() {
        return uploadUrl;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public boolean isAllowRemove() {
        return allowRemove;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // plain Attachment.
        if (o == null || getClass() != o.getClass()) return false;
        Attachment that = (Attachment) o;
        return fileSize == that.fileSize && allowEdit == that.allowEdit && allowRemove == that.allowRemove
                && encrypted == that.encrypted && Objects.equals(id, that.id) && Objects.equals(fileName, that.fileName)
                && Objects.equals(contentType, that.contentType) && Objects.equals(downloadUrl, that.downloadUrl)
                && Objects.equals(uploadUrl, that.uploadUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal attachments hash alike. The URLs hash by their
        // own redirectURL and videoURL.
        return Objects.hash(id, fileName, contentType, fileSize, downloadUrl, uploadUrl, allowEdit, allowRemove, encrypted);
    }
}
