/*
 * Carries a Signature across an Android Parcel. write emits an identity int, then for a Signature
 * not yet written in the same IdentityCollection its type as an enum constant name and its two
 * field ids. read mirrors that order, rebuilds the object through its setters, and hands back the
 * earlier instance when an identity repeats. CREATOR and writeToParcel each start a new
 * IdentityCollection.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Signature. An identity int comes first; the bean properties follow in
 * order: type (its name, or null), signatureFieldId, typedNameFieldId.
 */
public class Signature$$Parcelable
implements Parcelable,
ParcelWrapper<Signature> {
    private Signature signature$$0;
    public static final Parcelable.Creator<Signature$$Parcelable> CREATOR = new Parcelable.Creator<Signature$$Parcelable>(){

        @Override
        public Signature$$Parcelable createFromParcel(Parcel parcel) {
            return new Signature$$Parcelable(Signature$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Signature$$Parcelable[] newArray(int size) {
            return new Signature$$Parcelable[size];
        }
    };

    public Signature$$Parcelable(Signature signature) {
        this.signature$$0 = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Signature getParcel() {
        return this.signature$$0;
    }

    /**
     * The new Signature is registered under its identity before its fields are read, so a later
     * reference to that identity gets this same object. The exception is thrown only for an
     * identity that the collection holds as a reservation.
     */
    public static Signature read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Signature)parcelIdentities.get(identity);
        }
        Signature signature = new Signature();
        parcelIdentities.put(identity, signature);
        String type = parcel.readString();
        // A null string gives a null type. For example, SignType.IMAGE is written as "IMAGE" and
        // read back by valueOf("IMAGE"). A name that no constant has makes valueOf throw
        // IllegalArgumentException.
        signature.setType(type == null ? null : SignType.valueOf(type));
        signature.setSignatureFieldId(parcel.readString());
        signature.setTypedNameFieldId(parcel.readString());
        return signature;
    }

    public static void write(Signature signature, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this Signature has not yet been written in the collection, so its fields follow
        // the new key.
        int key = parcelIdentities.getKey(signature);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(signature));
            // This writes the constant's name() rather than its JSON name ("Image"), which is why
            // read uses valueOf.
            parcel.writeString(signature.getType() == null ? null : signature.getType().name());
            parcel.writeString(signature.getSignatureFieldId());
            parcel.writeString(signature.getTypedNameFieldId());
        }
    }

    /**
     * Each call starts a new collection, so identities are shared only within this one write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Signature$$Parcelable.write(this.signature$$0, parcel, flags, new IdentityCollection());
    }
}
