/*
 * Carries an EmailActionModel across an Android Parcel: its Email as a Parcelable, then the fields
 * it has from BaseActionModel, passed through BaseActionModel$$PackageHelper. Read takes the
 * values in exactly the order write puts them, so a field added to one side must go at the same
 * place in the other. An IdentityCollection per pass lets an action referenced twice be written
 * once and read back as one shared instance.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must mirror write exactly: identity, email, buttonContext, name,
 * offlineScripts, appScopeInfo, availableOffline, id, type.
 */
public class EmailActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<EmailActionModel> {
    private EmailActionModel emailActionModel$$0;
    /**
     * A fresh IdentityCollection per unparcel limits instance sharing to that one parcel.
     */
    public static final Parcelable.Creator<EmailActionModel$$Parcelable> CREATOR = new Parcelable.Creator<EmailActionModel$$Parcelable>(){

        @Override
        public EmailActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new EmailActionModel$$Parcelable(EmailActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EmailActionModel$$Parcelable[] newArray(int size) {
            return new EmailActionModel$$Parcelable[size];
        }
    };

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public EmailActionModel getParcel() {
        return this.emailActionModel$$0;
    }

    public EmailActionModel$$Parcelable(EmailActionModel emailActionModel) {
        this.emailActionModel$$0 = emailActionModel;
    }

    public static EmailActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            // A reserved identity is an instance still being built, which means a reference loop;
            // a finished one is returned as is.
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmailActionModel)parcelIdentities.get(identity);
        }
        // Registered before its fields are read, so the collection already knows this instance
        // while it is being filled.
        int reservation = parcelIdentities.reserve();
        EmailActionModel emailActionModel = new EmailActionModel();
        parcelIdentities.put(reservation, emailActionModel);
        // The email comes first, as write put it; a null email written by writeParcelable reads
        // back as null.
        emailActionModel.setEmail((Email)parcel.readParcelable(EmailActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext((BaseActionModel)emailActionModel, (ButtonContext)parcel.readParcelable(EmailActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name((BaseActionModel)emailActionModel, parcel.readString());
        // -1 stands for a null script list; a size of 3 reads three scripts into a three-element
        // list.
        int size = parcel.readInt();
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(EmailActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts((BaseActionModel)emailActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo((BaseActionModel)emailActionModel, (AppScopeInfo)parcel.readParcelable(EmailActionModel$$Parcelable.class.getClassLoader()));
        // Any value other than 1 reads as false.
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline((BaseActionModel)emailActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id((BaseActionModel)emailActionModel, parcel.readString());
        String typeName = parcel.readString();
        // A type name must match an ActionType constant, or Enum.valueOf throws
        // IllegalArgumentException.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type((BaseActionModel)emailActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        // From here on the identity resolves to this instance, so later references in this parcel
        // return it.
        parcelIdentities.put(identity, emailActionModel);
        return emailActionModel;
    }

    public static void write(EmailActionModel emailActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this action has not been written in this pass; a known one is written as its
        // key alone.
        int key = parcelIdentities.getKey(emailActionModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put gives the new identity, which is the first thing read takes for this action.
            parcel.writeInt(parcelIdentities.put(emailActionModel));
            parcel.writeParcelable(emailActionModel.getEmail(), flags);
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext((BaseActionModel)emailActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name((BaseActionModel)emailActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)emailActionModel);
            // -1 marks a null script list, otherwise the count precedes the scripts.
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)emailActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo((BaseActionModel)emailActionModel), flags);
            // Written as 1 or 0 to match read's test for 1.
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline((BaseActionModel)emailActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id((BaseActionModel)emailActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type((BaseActionModel)emailActionModel);
            // The type by name, or null when unset, so read can rebuild it with Enum.valueOf.
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    /**
     * Each writeToParcel uses a new IdentityCollection, matching the fresh one the creator gives
     * read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        EmailActionModel$$Parcelable.write(this.emailActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
