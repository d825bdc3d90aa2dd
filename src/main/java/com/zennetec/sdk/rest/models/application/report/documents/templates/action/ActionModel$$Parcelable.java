/*
 * Wraps any ActionModel as an Android Parcelable by writing an identity number and, the first time
 * an instance is met, passing the body to ActionModel.ActionParcelConverter. The static write and
 * read methods share an IdentityCollection, so an instance met twice in one parcel is written once
 * and afterwards referred to by its number. writeToParcel and CREATOR each start with a fresh
 * collection, so this sharing covers one top-level write or read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<ActionModel> {
    private ActionModel actionModel$$0;
    public static final Parcelable.Creator<ActionModel$$Parcelable> CREATOR = new Parcelable.Creator<ActionModel$$Parcelable>(){

        @Override
        public ActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActionModel$$Parcelable(ActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActionModel$$Parcelable[] newArray(int size) {
            return new ActionModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ActionModel getParcel() {
        return this.actionModel$$0;
    }

    public ActionModel$$Parcelable(ActionModel actionModel) {
        this.actionModel$$0 = actionModel;
    }

    public static ActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        ActionModel actionModel;
        int identity = parcel.readInt();
        // A number already in the collection means this action was read earlier in the same
        // parcel, so the cached instance is returned and no further data is read for it.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActionModel)parcelIdentities.get(identity);
        }
        // The instance is registered only after the converter returns, because the converter
        // builds it from its own nested parcelable.
        ActionModel.ActionParcelConverter actionParcelConverter = new ActionModel.ActionParcelConverter();
        actionModel = actionParcelConverter.fromParcel(parcel);
        parcelIdentities.put(identity, actionModel);
        return actionModel;
    }

    public static void write(ActionModel actionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // getKey yields -1 for an instance not yet written; put assigns it a new number, which is
        // written before the body so the reader can register the instance under it.
        int key = parcelIdentities.getKey(actionModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(actionModel));
            ActionModel.ActionParcelConverter actionParcelConverter = new ActionModel.ActionParcelConverter();
            actionParcelConverter.toParcel(actionModel, parcel);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ActionModel$$Parcelable.write(this.actionModel$$0, parcel, flags, new IdentityCollection());
    }
}
