/*
 * Carries an ActionButtonModel across an Android Parcel: write puts an identity int and then each
 * field, and read must take them back in exactly the same order and types, or every later value is
 * misread. Both sides share one IdentityCollection per pass, so an object met twice is written
 * once in full and afterwards as its key alone, and read hands back the same instance for that
 * key. The nested action goes through ActionModel$$Parcelable with that same collection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ActionButtonModel. An identity int comes first; the fields follow in
 * declaration order, the action through ActionModel$$Parcelable.
 */
public class ActionButtonModel$$Parcelable
implements Parcelable,
ParcelWrapper<ActionButtonModel> {
    private ActionButtonModel actionButtonModel$$0;
    /**
     * Each unparcel starts a fresh IdentityCollection, so shared instances are matched only within
     * that one parcel.
     */
    public static final Parcelable.Creator<ActionButtonModel$$Parcelable> CREATOR = new Parcelable.Creator<ActionButtonModel$$Parcelable>(){

        @Override
        public ActionButtonModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActionButtonModel$$Parcelable(ActionButtonModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActionButtonModel$$Parcelable[] newArray(int size) {
            return new ActionButtonModel$$Parcelable[size];
        }
    };

    public ActionButtonModel$$Parcelable(ActionButtonModel actionButtonModel) {
        this.actionButtonModel$$0 = actionButtonModel;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ActionButtonModel getParcel() {
        return this.actionButtonModel$$0;
    }

    public static ActionButtonModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known identity is either a finished instance, which is returned as is, or one still
        // being built, which means a reference loop, so reading stops with an exception.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActionButtonModel)parcelIdentities.get(identity);
        }
        // The new instance is registered under a reservation before its fields are read, because
        // the nested action read uses the same collection.
        int reservation = parcelIdentities.reserve();
        ActionButtonModel actionButtonModel = new ActionButtonModel();
        parcelIdentities.put(reservation, actionButtonModel);
        actionButtonModel.id = parcel.readString();
        actionButtonModel.title = parcel.readString();
        String styleName = parcel.readString();
        // A null name reads back as null; any other must match a StyleName constant, or
        // Enum.valueOf throws IllegalArgumentException.
        actionButtonModel.styleName = styleName == null ? null : Enum.valueOf(StyleName.class, styleName);
        actionButtonModel.iconModel = (IconModel)parcel.readParcelable(ActionButtonModel$$Parcelable.class.getClassLoader());
        actionButtonModel.style = (SGVTheme)parcel.readParcelable(ActionButtonModel$$Parcelable.class.getClassLoader());
        // -1 stands for a null action.
        actionButtonModel.actionModel = parcel.readInt() == -1 ? null : ActionModel$$Parcelable.read(parcel, parcelIdentities);
        // Booleans travel as 1 or 0; any value other than 1 reads as false.
        actionButtonModel.hidden = parcel.readInt() == 1;
        actionButtonModel.disabled = parcel.readInt() == 1;
        actionButtonModel.uiLocation = parcel.readString();
        // From here on the identity resolves to this instance, so later references to it in the
        // same parcel return this object.
        parcelIdentities.put(identity, actionButtonModel);
        return actionButtonModel;
    }

    public static void write(ActionButtonModel actionButtonModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this button has not been written in this pass.
        int key = parcelIdentities.getKey(actionButtonModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put gives the new identity, which is the first thing read takes for this button.
            parcel.writeInt(parcelIdentities.put(actionButtonModel));
            parcel.writeString(actionButtonModel.id);
            parcel.writeString(actionButtonModel.title);
            // Written by name so that read can rebuild the constant with Enum.valueOf.
            parcel.writeString(actionButtonModel.styleName == null ? null : actionButtonModel.styleName.name());
            parcel.writeParcelable(actionButtonModel.iconModel, flags);
            parcel.writeParcelable(actionButtonModel.style, flags);
            // -1 marks a null action and 1 a present one; read checks for -1 before calling
            // ActionModel$$Parcelable.read.
            if (actionButtonModel.actionModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                ActionModel$$Parcelable.write(actionButtonModel.actionModel, parcel, flags, parcelIdentities);
            }
            parcel.writeInt(actionButtonModel.hidden ? 1 : 0);
            parcel.writeInt(actionButtonModel.disabled ? 1 : 0);
            parcel.writeString(actionButtonModel.uiLocation);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ActionButtonModel$$Parcelable.write(this.actionButtonModel$$0, parcel, flags, new IdentityCollection());
    }
}
