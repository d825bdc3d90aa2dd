/*
 * Carries an Attachment across an Android Parcel. write emits an identity int, then for an
 * attachment not yet written in the same IdentityCollection every field after it; read mirrors
 * that and hands back the instance already built when an identity repeats. CREATOR and
 * writeToParcel each start a new IdentityCollection, so identities are shared only within one
 * top-level read or write.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must mirror write exactly: identity, id, fileName, contentType, fileSize,
 * downloadUrl, uploadUrl, allowEdit, allowRemove, encrypted.
 */
public class Attachment$$Parcelable
implements Parcelable,
ParcelWrapper<Attachment> {
    private Attachment attachment$$0;
    /**
     * Android finds this static CREATOR by name when it rebuilds the wrapper from a parcel.
     */
    public static final Parcelable.Creator<Attachment$$Parcelable> CREATOR = new Parcelable.Creator<Attachment$$Parcelable>(){

        @Override
        public Attachment$$Parcelable createFromParcel(Parcel parcel) {
            return new Attachment$$Parcelable(Attachment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Attachment getParcel() {
        return this.attachment$$0;
    }

    public Attachment$$Parcelable(Attachment attachment) {
        this.attachment$$0 = attachment;
    }

    /**
     * Reads one attachment that write produced at the parcel's current position. The new object is
     * stored under a reserved key before its fields are read and under its real identity only at
     * the end. A repeated identity that is still reserved means an object points back to one still
     * being built, so reading stops with an exception.
     */
    public static Attachment read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Attachment)parcelIdentities.get(identity);
        }
        int reservation = parcelIdentities.reserve();
        Attachment attachment = new Attachment();
        parcelIdentities.put(reservation, attachment);
        attachment.id = parcel.readString();
        attachment.fileName = parcel.readString();
        attachment.contentType = parcel.readString();
        attachment.fileSize = parcel.readLong();
        attachment.downloadUrl = (UrlModel)parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader());
        attachment.uploadUrl = (UrlModel)parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader());
        // Booleans travel as ints, and any value other than 1 reads as false.
        attachment.allowEdit = parcel.readInt() == 1;
        attachment.allowRemove = parcel.readInt() == 1;
        attachment.encrypted = parcel.readInt() == 1;
        parcelIdentities.put(identity, attachment);
        return attachment;
    }

    /**
     * getKey gives -1 for an attachment not yet written in this collection. Otherwise only its key
     * is written. For example, the same attachment written twice yields identity plus fields the
     * first time and the bare key the second, and read returns one shared object for both.
     */
    public static void write(Attachment attachment, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(attachment);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(attachment));
            parcel.writeString(attachment.id);
            parcel.writeString(attachment.fileName);
            parcel.writeString(attachment.contentType);
            parcel.writeLong(attachment.fileSize);
            // A null URL is written as a null Parcelable and reads back as null.
            parcel.writeParcelable(attachment.downloadUrl, flags);
            parcel.writeParcelable(attachment.uploadUrl, flags);
            parcel.writeInt((attachment.allowEdit ? 1 : 0));
            parcel.writeInt((attachment.allowRemove ? 1 : 0));
            parcel.writeInt((attachment.encrypted ? 1 : 0));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new collection, so nothing is shared between separate writeToParcel
        // calls.
        Attachment$$Parcelable.write(this.attachment$$0, parcel, flags, new IdentityCollection());
    }
}
