/*
 * Turns an OKHttpRequestCall into Parcel data and back, so a recorded request can pass between
 * Android components. Each write or read pass shares one IdentityCollection, so an instance met
 * twice is written once and read back as the same object.
 */
package com.zennetec.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for OKHttpRequestCall. An identity int comes first; the constructor's parameters follow
 * in order: headers, body, method.
 */
public class OKHttpRequestCall$$Parcelable
implements Parcelable,
ParcelWrapper<OKHttpRequestCall> {
    private OKHttpRequestCall oKHttpRequestCall$$0;
    /**
     * Android looks this field up by name to rebuild the wrapper; each rebuild starts from an
     * empty identity collection.
     */
    public static final Parcelable.Creator<OKHttpRequestCall$$Parcelable> CREATOR = new Parcelable.Creator<OKHttpRequestCall$$Parcelable>(){

        @Override
        public OKHttpRequestCall$$Parcelable createFromParcel(Parcel parcel) {
            return new OKHttpRequestCall$$Parcelable(OKHttpRequestCall$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OKHttpRequestCall$$Parcelable[] newArray(int size) {
            return new OKHttpRequestCall$$Parcelable[size];
        }
    };

    public OKHttpRequestCall$$Parcelable(OKHttpRequestCall oKHttpRequestCall) {
        this.oKHttpRequestCall$$0 = oKHttpRequestCall;
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public OKHttpRequestCall getParcel() {
        return this.oKHttpRequestCall$$0;
    }

    public static OKHttpRequestCall read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known identity is either a finished request, returned as is, or one still being built,
        // which only a reference loop can reach.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OKHttpRequestCall)parcelIdentities.get(identity);
        }
        // The slot is reserved before the fields are read so that such a loop is caught rather
        // than handing back a half-built request.
        int reservation = parcelIdentities.reserve();
        String headers = parcel.readString();
        String body = parcel.readString();
        String method = parcel.readString();
        OKHttpRequestCall oKHttpRequestCall = new OKHttpRequestCall(headers, body, method);
        parcelIdentities.put(reservation, oKHttpRequestCall);
        parcelIdentities.put(identity, oKHttpRequestCall);
        return oKHttpRequestCall;
    }

    public static void write(OKHttpRequestCall oKHttpRequestCall, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this instance has not been written with this collection yet; a second write of
        // it sends only its key.
        int key = parcelIdentities.getKey(oKHttpRequestCall);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(oKHttpRequestCall));
            // These writes must keep the exact order read uses, or every later value in the parcel
            // is misread.
            parcel.writeString(oKHttpRequestCall.getHeaders());
            parcel.writeString(oKHttpRequestCall.getBody());
            parcel.writeString(oKHttpRequestCall.getMethod());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OKHttpRequestCall$$Parcelable.write(this.oKHttpRequestCall$$0, parcel, flags, new IdentityCollection());
    }
}
