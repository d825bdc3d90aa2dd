/*
 * Lets a LinkActionModel travel in an Android Parcel by wrapping it and writing its fields one
 * after another. writeToParcel and the CREATOR each start a fresh IdentityCollection and then call
 * the static write or read. Other wrappers can call those statics with a shared collection when
 * this model is nested inside them. write records each model the first time it sees it and writes
 * only its key afterwards, and read turns a known key back into the instance it already built.
 * Fields declared on the model go through its own getter and setter, while the shared action
 * fields go through the package helper accessors.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must mirror write exactly: identity, link, buttonContext, name,
 * offlineScripts, appScopeInfo, availableOffline, id, type.
 */
public class LinkActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<LinkActionModel> {
    /**
     * The wrapped model, set by the constructor and returned by getParcel.
     */
    private LinkActionModel linkActionModel$$0;
    /**
     * Rebuilds the wrapper from a parcel. The IdentityCollection it creates lasts for this one
     * read only, so keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<LinkActionModel$$Parcelable> CREATOR = new Parcelable.Creator<LinkActionModel$$Parcelable>(){

        @Override
        public LinkActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LinkActionModel$$Parcelable(LinkActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LinkActionModel$$Parcelable[] newArray(int size) {
            return new LinkActionModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Part of the ParcelWrapper contract, so Parceler can take the model out of the wrapper after
     * unparceling.
     */
    public LinkActionModel getParcel() {
        return this.linkActionModel$$0;
    }

    public LinkActionModel$$Parcelable(LinkActionModel linkActionModel) {
        this.linkActionModel$$0 = linkActionModel;
    }

    public static LinkActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        // The leading int is the identity key. A key already in the collection means the writer
        // met this model earlier and wrote only its key.
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            // A key that is still only reserved has no instance to return, so reading stops with
            // ParcelerRuntimeException.
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkActionModel)parcelIdentities.get(identity);
        }
        // The new instance is stored under the reservation before any field is read, so a nested
        // back-reference can resolve to it while its fields are still being filled.
        int reservation = parcelIdentities.reserve();
        LinkActionModel linkActionModel = new LinkActionModel();
        parcelIdentities.put(reservation, linkActionModel);
        // Nested Parcelables are looked up with this wrapper's class loader.
        linkActionModel.setLink((Link)parcel.readParcelable(LinkActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext((BaseActionModel)linkActionModel, (ButtonContext)parcel.readParcelable(LinkActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name((BaseActionModel)linkActionModel, parcel.readString());
        // A count of -1 stands for a null list and 0 for an empty one. For example, a list of two
        // scripts arrives as 2 followed by two parcelables, and the loop runs twice.
        int size = parcel.readInt();
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(LinkActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts((BaseActionModel)linkActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo((BaseActionModel)linkActionModel, (AppScopeInfo)parcel.readParcelable(LinkActionModel$$Parcelable.class.getClassLoader()));
        // Only 1 reads as true; any other int reads as false.
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline((BaseActionModel)linkActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id((BaseActionModel)linkActionModel, parcel.readString());
        String typeName = parcel.readString();
        // A null name gives a null type. A name that matches no ActionType constant makes
        // Enum.valueOf throw IllegalArgumentException.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type((BaseActionModel)linkActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        // Stores the finished instance under the key read at the start, so later occurrences of
        // that key return it.
        parcelIdentities.put(identity, linkActionModel);
        return linkActionModel;
    }

    /**
     * Writes the model's key and then, only on its first appearance in this collection, every
     * field in the order read expects.
     */
    public static void write(LinkActionModel linkActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(linkActionModel);
        // getKey returns -1 for a model not yet written. Any other value is a back-reference, and
        // nothing more is written for it.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the new key, which goes first so read can register the instance before
            // its fields.
            parcel.writeInt(parcelIdentities.put(linkActionModel));
            parcel.writeParcelable(linkActionModel.getLink(), flags);
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext((BaseActionModel)linkActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name((BaseActionModel)linkActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)linkActionModel);
            // A null list is written as -1 so read can tell it apart from an empty list.
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)linkActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo((BaseActionModel)linkActionModel), flags);
            // The flag becomes 1 or 0 to match read's comparison with 1.
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline((BaseActionModel)linkActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id((BaseActionModel)linkActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type((BaseActionModel)linkActionModel);
            // The type is stored by constant name; null goes out as a null string, which read maps
            // back to null.
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    /**
     * Top-level entry point. Each call uses a new collection, so keys start afresh for every
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        LinkActionModel$$Parcelable.write(this.linkActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
