/*
 * Parcels a BottomSheetMenuItem by its ButtonType's enum name and rebuilds it through its
 * constructor. write and read share one IdentityCollection per top-level call. An item met for the
 * first time gets a new identity, written before its field, and later references write only that
 * identity. read maps each identity back to the same instance. CREATOR and writeToParcel each
 * start with a fresh collection.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for BottomSheetMenuItem. An identity int comes first; the constructor's
 * parameter follows: type, by its name (null as a null string).
 */
public class BottomSheetMenuItem$$Parcelable
implements Parcelable,
ParcelWrapper<BottomSheetMenuItem> {
    private BottomSheetMenuItem bottomSheetMenuItem$$0;
    public static final Parcelable.Creator<BottomSheetMenuItem$$Parcelable> CREATOR = new Parcelable.Creator<BottomSheetMenuItem$$Parcelable>(){

        @Override
        public BottomSheetMenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BottomSheetMenuItem$$Parcelable[] newArray(int size) {
            return new BottomSheetMenuItem$$Parcelable[size];
        }
    };

    public BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem bottomSheetMenuItem) {
        this.bottomSheetMenuItem$$0 = bottomSheetMenuItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BottomSheetMenuItem getParcel() {
        return this.bottomSheetMenuItem$$0;
    }

    public static BottomSheetMenuItem read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built. If that identity is still only
        // reserved, the item is still being built, a reference loop that construction through the
        // constructor cannot resolve, so it throws.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BottomSheetMenuItem)parcelIdentities.get(identity);
        }
        // Reserving before reading the field marks this item as under construction, so a nested
        // reference back to it is detected as a loop.
        int reservation = parcelIdentities.reserve();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that ButtonType lacks.
        BottomSheetMenuItem.ButtonType type = typeName == null ? null : Enum.valueOf(BottomSheetMenuItem.ButtonType.class, typeName);
        BottomSheetMenuItem bottomSheetMenuItem = new BottomSheetMenuItem(type);
        parcelIdentities.put(reservation, bottomSheetMenuItem);
        // Storing the item under the identity read from the parcel lets later references carrying
        // that identity resolve to this same instance.
        parcelIdentities.put(identity, bottomSheetMenuItem);
        return bottomSheetMenuItem;
    }

    public static void write(BottomSheetMenuItem bottomSheetMenuItem, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this item has not been written yet in this collection.
        int key = parcelIdentities.getKey(bottomSheetMenuItem);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns and returns a new identity, and only on this first write is the type
            // name written after it.
            parcel.writeInt(parcelIdentities.put(bottomSheetMenuItem));
            BottomSheetMenuItem.ButtonType type = bottomSheetMenuItem.getType();
            parcel.writeString(type == null ? null : type.name());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        BottomSheetMenuItem$$Parcelable.write(this.bottomSheetMenuItem$$0, parcel, flags, new IdentityCollection());
    }
}
