package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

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
}
