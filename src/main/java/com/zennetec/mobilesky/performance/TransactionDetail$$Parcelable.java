/*
 * Writes a TransactionDetail into a Parcel and reads it back with Parceler's identity scheme.
 * write emits an identity int, plus the fields only the first time that object is met in one
 * IdentityCollection. read looks the identity up and returns the object already built for it.
 * CREATOR and writeToParcel each start a fresh collection, so identities are shared only within
 * one read or one write.
 */
package com.zennetec.mobilesky.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.TransactionInformation;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for TransactionDetail (the expanded trace hands a row to its detail screen). An identity int
 * comes first; then path, duration, isFailed, transactionId, errorCode and the server's information (Serializable).
 */
public class TransactionDetail$$Parcelable
implements Parcelable,
ParcelWrapper<TransactionDetail> {
    private TransactionDetail transactionDetail$$0;
    public static final Parcelable.Creator<TransactionDetail$$Parcelable> CREATOR = new Parcelable.Creator<TransactionDetail$$Parcelable>(){

        @Override
        public TransactionDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new TransactionDetail$$Parcelable(TransactionDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TransactionDetail$$Parcelable[] newArray(int size) {
            return new TransactionDetail$$Parcelable[size];
        }
    };

    public TransactionDetail$$Parcelable(TransactionDetail transactionDetail) {
        this.transactionDetail$$0 = transactionDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TransactionDetail getParcel() {
        return this.transactionDetail$$0;
    }

    public static TransactionDetail read(Parcel parcel, IdentityCollection parcelIdentities) {
        // This identity was seen already in this read. A reserved identity means that object is
        // still being built, so returning it would form a cycle. Otherwise the earlier instance is
        // returned, so a detail written twice comes back as one object.
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TransactionDetail)parcelIdentities.get(identity);
        }
        // Reserved before the fields are read, so any nested read that reached this same identity
        // would hit the reserved check above.
        int reservation = parcelIdentities.reserve();
        String path = parcel.readString();
        long duration = parcel.readLong();
        // write stores the flag as 1 or 0; any value other than 1 reads as false.
        boolean isFailed = parcel.readInt() == 1;
        String transactionId = parcel.readString();
        String errorCode = parcel.readString();
        TransactionDetail transactionDetail = new TransactionDetail(path, duration, isFailed, transactionId, errorCode);
        // Set after construction because the constructor doesn't take it; a null that write stored
        // reads back as null.
        transactionDetail.setTransactionInformation((TransactionInformation) parcel.readSerializable());
        parcelIdentities.put(reservation, transactionDetail);
        parcelIdentities.put(identity, transactionDetail);
        return transactionDetail;
    }

    public static void write(TransactionDetail transactionDetail, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means the object isn't in this collection yet. The new identity from put is written
        // first, then the fields, which read consumes in this same order.
        int key = parcelIdentities.getKey(transactionDetail);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(transactionDetail));
            parcel.writeString(transactionDetail.getPath());
            parcel.writeLong(transactionDetail.getDuration());
            parcel.writeInt(transactionDetail.isFailed() ? 1 : 0);
            parcel.writeString(transactionDetail.getTransactionId());
            parcel.writeString(transactionDetail.getErrorCode());
            parcel.writeSerializable(transactionDetail.getTransactionInformation());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        TransactionDetail$$Parcelable.write(this.transactionDetail$$0, parcel, flags, new IdentityCollection());
    }
}
