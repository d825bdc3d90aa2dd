/*
 * Moves a plain BaseActionModel between an Android Parcel and memory, reading and setting its
 * package-private fields through BaseActionModel$$PackageHelper. read consumes values in exactly
 * the order write produced them: identity number, button context, name, offline script count and
 * scripts, app scope info, offline flag, id, and type name. A change to one side needs the same
 * change to the other. The IdentityCollection threaded through both methods means an instance seen
 * twice in one parcel is written once and later referenced by its number.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class BaseActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<BaseActionModel> {
    private BaseActionModel baseActionModel$$0;
    public static final Parcelable.Creator<BaseActionModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseActionModel$$Parcelable>(){

        @Override
        public BaseActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseActionModel$$Parcelable(BaseActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseActionModel$$Parcelable[] newArray(int size) {
            return new BaseActionModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseActionModel getParcel() {
        return this.baseActionModel$$0;
    }

    public BaseActionModel$$Parcelable(BaseActionModel baseActionModel) {
        this.baseActionModel$$0 = baseActionModel;
    }

    public static BaseActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // Example: if this model was read earlier in the same parcel under number 3, reading 3
        // again returns that same object, so shared references stay shared after unparcelling.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseActionModel)parcelIdentities.get(identity);
        }
        int reservation = parcelIdentities.reserve();
        // Uses the no-argument constructor, so every field holds its Java default until the reads
        // below set it.
        BaseActionModel baseActionModel = new BaseActionModel();
        parcelIdentities.put(reservation, baseActionModel);
        // Each readParcelable passes this wrapper's class loader to resolve the stored class of
        // the ButtonContext, OfflineScript or AppScopeInfo.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext(baseActionModel, (ButtonContext)parcel.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name(baseActionModel, parcel.readString());
        int size = parcel.readInt();
        // A negative count, which write emits as -1 for a null list, leaves the field null rather
        // than creating an empty list.
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts(baseActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo(baseActionModel, (AppScopeInfo)parcel.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader()));
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline(baseActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id(baseActionModel, parcel.readString());
        String typeName = parcel.readString();
        // Example: the string "SYSTEM_OPERATION" restores SYSTEM_OPERATION, because the stored
        // string is the constant name and not the JSON name "SystemOperation".
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type(baseActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        parcelIdentities.put(identity, baseActionModel);
        return baseActionModel;
    }

    public static void write(BaseActionModel baseActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(baseActionModel);
        // A key other than -1 means the instance was already written in this parcel, so only its
        // number is written and no fields follow.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(baseActionModel));
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext(baseActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name(baseActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts(baseActionModel);
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts(baseActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo(baseActionModel), flags);
            // Booleans are written as 1 or 0 because read compares the value with 1.
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline(baseActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id(baseActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type(baseActionModel);
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means back-references only resolve within one
        // writeToParcel call.
        BaseActionModel$$Parcelable.write(this.baseActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
