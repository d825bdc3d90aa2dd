/*
 * Wraps an ActionManager.WriteBackAction so it can travel in an Android Parcel. Each field is
 * written in a fixed order and read back in the same order into a new instance. An
 * IdentityCollection tracks instances already written or read. An action that appears twice in one
 * parcel is therefore written in full once and afterwards only as its integer identity. CREATOR
 * rebuilds the wrapper through read, and writeToParcel goes through write, each starting a new
 * tracker.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionManager$WriteBackAction$$Parcelable implements Parcelable, ParcelWrapper<ActionManager.WriteBackAction> {
    private ActionManager.WriteBackAction writeBackAction$$0;
    /**
     * Android looks up this static CREATOR field by name when unmarshalling. Each createFromParcel
     * starts a fresh IdentityCollection, so identities from earlier parcels never match.
     */
    public static final Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable> CREATOR = new Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable>() {
        @Override
        public ActionManager$WriteBackAction$$Parcelable createFromParcel(Parcel parcel) {
            return new ActionManager$WriteBackAction$$Parcelable(ActionManager$WriteBackAction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActionManager$WriteBackAction$$Parcelable[] newArray(int size) {
            return new ActionManager$WriteBackAction$$Parcelable[size];
        }
    };

    public ActionManager$WriteBackAction$$Parcelable(ActionManager.WriteBackAction wrriteBackAction) {
        writeBackAction$$0 = wrriteBackAction;
    }

    @Override
    public ActionManager.WriteBackAction getParcel() {
        return writeBackAction$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new tracker per call means identity sharing only spans the objects written within this
        // one write.
        write(writeBackAction$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Every field written here must be read back by read in exactly this order and with the
     * matching Parcel method. Adding, removing or reordering a field on only one side shifts every
     * later value.
     */
    public static void write(ActionManager.WriteBackAction writeBackAction, Parcel parcel, int i, IdentityCollection parcelTracker) {
        // getKey yields -1 when this instance has not been written through this tracker yet. Any
        // other value means its full body is already in the parcel, so only the identity is
        // written.
        int identity = parcelTracker.getKey(writeBackAction);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity, which goes ahead of the
            // fields so read can recognise later references to it.
            parcel.writeInt(parcelTracker.put(writeBackAction));
            parcel.writeParcelable(writeBackAction.destinationDocParams, i);
            parcel.writeParcelable(writeBackAction.fetchedParameterDocument, i);
            // The cache key field is private in WriteBackAction, so it is read reflectively by
            // name; renaming that field breaks this lookup at runtime, not at compile time.
            parcel.writeString(InjectionUtil.getField(String.class, ActionManager.WriteBackAction.class, writeBackAction,
                    "offlineDataSourceDocumentCacheKey"));
            parcel.writeString(writeBackAction.reAuthToken);
            parcel.writeParcelable(writeBackAction.parameterData, i);
            // The boolean is stored as an int, 1 for true and 0 for false; read decodes any value
            // other than 1 as false.
            parcel.writeInt(writeBackAction.isFavoriteFormScreen ? 1 : 0);
            parcel.writeParcelable(writeBackAction.params, i);
            parcel.writeParcelable(writeBackAction.actionMetadata, i);
            parcel.writeString(writeBackAction.completeActionId);
            parcel.writeString(writeBackAction.previousDocumentId);
            parcel.writeParcelable(writeBackAction.parameterDocumentProperties, i);
            parcel.writeParcelable(writeBackAction.locationTracking, i);
            parcel.writeString(writeBackAction.masterItemId);
            parcel.writeParcelable(writeBackAction.redirection, i);
            parcel.writeString(writeBackAction.previousAlpId);
        }
    }

    /**
     * Reads the identity first. A known identity returns the instance already built from this
     * parcel instead of reading fields, so shared references stay shared after unmarshalling.
     */
    public static ActionManager.WriteBackAction read(Parcel parcel, IdentityCollection parcelTracker) {
        int identity = parcel.readInt();
        if (parcelTracker.containsKey(identity)) {
            // A reserved but unfilled identity is treated as an instance loop and aborts
            // unmarshalling with ParcelerRuntimeException.
            if (parcelTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActionManager.WriteBackAction) parcelTracker.get(identity);
            }
        } else {
            // An empty instance is built with the public no-argument constructor and registered
            // before any field is read. Its fields are then filled in the same order write used.
            int id = parcelTracker.reserve();
            ActionManager.WriteBackAction writeBackAction = new ActionManager.WriteBackAction();
            parcelTracker.put(id, writeBackAction);
            writeBackAction.destinationDocParams = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.fetchedParameterDocument = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            // setField writes the private cache key back by name, mirroring the reflective read in
            // write.
            InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction,
                    "offlineDataSourceDocumentCacheKey", parcel.readString());
            writeBackAction.reAuthToken = parcel.readString();
            writeBackAction.parameterData = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.isFavoriteFormScreen = parcel.readInt() == 1;
            writeBackAction.params = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.actionMetadata = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.completeActionId = parcel.readString();
            writeBackAction.previousDocumentId = parcel.readString();
            writeBackAction.parameterDocumentProperties = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.locationTracking = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.masterItemId = parcel.readString();
            writeBackAction.redirection = parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
            writeBackAction.previousAlpId = parcel.readString();
            // The finished instance is also stored under the identity read from the parcel, which
            // is the key that later back-references in this parcel carry.
            parcelTracker.put(identity, writeBackAction);
            return writeBackAction;
        }
    }
}
