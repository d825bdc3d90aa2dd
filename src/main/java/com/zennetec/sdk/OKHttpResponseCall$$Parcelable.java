/*
 * Writes an OKHttpResponseCall into a Parcel and rebuilds it from one, so a recorded response can
 * cross between Android components. Within one pass the IdentityCollection numbers each instance,
 * so a response that appears twice is written once and read back as one shared object.
 */
package com.zennetec.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for OKHttpResponseCall. An identity int comes first; the constructor's parameters follow
 * in order: headers, body, code, message.
 */
public class OKHttpResponseCall$$Parcelable
implements Parcelable,
ParcelWrapper<OKHttpResponseCall> {
    private OKHttpResponseCall oKHttpResponseCall$$0;
    /**
     * The static field Android reads to recreate the wrapper; every recreation uses a new identity
     * collection.
     */
    public static final Parcelable.Creator<OKHttpResponseCall$$Parcelable> CREATOR = new Parcelable.Creator<OKHttpResponseCall$$Parcelable>(){

        @Override
        public OKHttpResponseCall$$Parcelable createFromParcel(Parcel parcel) {
            return new OKHttpResponseCall$$Parcelable(OKHttpResponseCall$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OKHttpResponseCall$$Parcelable[] newArray(int size) {
            return new OKHttpResponseCall$$Parcelable[size];
        }
    };

    public OKHttpResponseCall$$Parcelable(OKHttpResponseCall oKHttpResponseCall) {
        this.oKHttpResponseCall$$0 = oKHttpResponseCall;
    }

    /**
     * No file descriptors travel in this parcel, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public OKHttpResponseCall getParcel() {
        return this.oKHttpResponseCall$$0;
    }

    public static OKHttpResponseCall read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A seen identity returns the stored response, unless that slot is still reserved, meaning
        // the response referred back to itself during construction.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OKHttpResponseCall)parcelIdentities.get(identity);
        }
        // Reserving first lets the loop check above fire while the fields below are still being
        // read.
        int reservation = parcelIdentities.reserve();
        String headers = parcel.readString();
        String body = parcel.readString();
        // The status is read as a raw int between two strings, matching the single writeInt in
        // write.
        int code = parcel.readInt();
        String message = parcel.readString();
        OKHttpResponseCall oKHttpResponseCall = new OKHttpResponseCall(headers, body, code, message);
        parcelIdentities.put(reservation, oKHttpResponseCall);
        parcelIdentities.put(identity, oKHttpResponseCall);
        return oKHttpResponseCall;
    }

    public static void write(OKHttpResponseCall oKHttpResponseCall, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // With -1 the response is new to this collection and gets a key plus its fields; otherwise
        // the key alone is written and read maps it back.
        int key = parcelIdentities.getKey(oKHttpResponseCall);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(oKHttpResponseCall));
            parcel.writeString(oKHttpResponseCall.getHeaders());
            parcel.writeString(oKHttpResponseCall.getBody());
            // Swapping the int with a neighbouring string write would shift every value read after
            // it.
            parcel.writeInt(oKHttpResponseCall.getCode());
            parcel.writeString(oKHttpResponseCall.getMessage());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OKHttpResponseCall$$Parcelable.write(this.oKHttpResponseCall$$0, parcel, flags, new IdentityCollection());
    }
}
