/*
 * Carries a Variant across a Parcel: writeToParcel and the creator each start a fresh
 * IdentityCollection, and the static write and read work through it, so a variant met twice in one
 * pass is written in full once and afterwards only by its key.
 */
package com.zennetec.sdk.rest.models.theme;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Variant. An identity int comes first; the constructor's parameters follow
 * in order: variantId, name, isActive, isDark.
 */
public class Variant$$Parcelable
implements Parcelable,
ParcelWrapper<Variant> {
    private Variant variant$$0;
    public static final Parcelable.Creator<Variant$$Parcelable> CREATOR = new Parcelable.Creator<Variant$$Parcelable>(){

        @Override
        public Variant$$Parcelable createFromParcel(Parcel parcel) {
            return new Variant$$Parcelable(Variant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Variant$$Parcelable[] newArray(int size) {
            return new Variant$$Parcelable[size];
        }
    };

    public Variant$$Parcelable(Variant variant) {
        this.variant$$0 = variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Variant getParcel() {
        return this.variant$$0;
    }

    public static Variant read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known identity returns the variant already built for it; one that is reserved but not
        // yet filled means reading has looped back into itself, which cannot be resolved.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Variant)parcelIdentities.get(identity);
        }
        // The slot is reserved before the fields are read and filled afterwards under both the
        // reservation and the identity read from the parcel.
        int reservation = parcelIdentities.reserve();
        String variantId = parcel.readString();
        String name = parcel.readString();
        // Booleans travel as ints, 1 for true and 0 for false; any other value reads as false.
        boolean isActive = parcel.readInt() == 1;
        boolean isDark = parcel.readInt() == 1;
        Variant variant = new Variant(variantId, name, isActive, isDark);
        parcelIdentities.put(reservation, variant);
        parcelIdentities.put(identity, variant);
        return variant;
    }

    public static void write(Variant variant, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // getKey returns -1 for a variant not yet written; otherwise only its key goes out, and
        // read hands back the instance it built earlier.
        int key = parcelIdentities.getKey(variant);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(variant));
            parcel.writeString(variant.getVariantId());
            parcel.writeString(variant.getName());
            parcel.writeInt(variant.isActive() ? 1 : 0);
            parcel.writeInt(variant.isDark() ? 1 : 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Variant$$Parcelable.write(this.variant$$0, parcel, flags, new IdentityCollection());
    }
}
