package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must mirror write exactly: identity, redirection, locationTracking,
 * parameterDocumentProperties, parameterData, buttonContext, name, offlineScripts, appScopeInfo, availableOffline, id, type.
 */
public class RedirectionActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<RedirectionActionModel> {
    private RedirectionActionModel redirectionActionModel$$0;
    public static final Parcelable.Creator<RedirectionActionModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionActionModel$$Parcelable>(){

        @Override
        public RedirectionActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RedirectionActionModel$$Parcelable(RedirectionActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RedirectionActionModel$$Parcelable[] newArray(int size) {
            return new RedirectionActionModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public RedirectionActionModel getParcel() {
        return this.redirectionActionModel$$0;
    }

    public RedirectionActionModel$$Parcelable(RedirectionActionModel redirectionActionModel) {
        this.redirectionActionModel$$0 = redirectionActionModel;
    }

    public static RedirectionActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // An identity already seen in this pass returns the earlier instance, so one object
        // referenced twice is restored as one.
        if (parcelIdentities.containsKey(identity)) {
            // A still-reserved identity means a nested field points back to an object under
            // construction, and reading cannot continue.
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RedirectionActionModel)parcelIdentities.get(identity);
        }
        // Registers the empty instance under a reserved key before any field is read. Keys taken
        // by nested objects during this read therefore come after it.
        int reservation = parcelIdentities.reserve();
        RedirectionActionModel redirectionActionModel = new RedirectionActionModel();
        parcelIdentities.put(reservation, redirectionActionModel);
        redirectionActionModel.setRedirection((Redirection)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        redirectionActionModel.setLocationTracking((LocationTracking)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        redirectionActionModel.setParameterDocumentProperties((ParameterDocumentProperties)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        redirectionActionModel.setParameterData((ParameterData)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext((BaseActionModel)redirectionActionModel, (ButtonContext)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name((BaseActionModel)redirectionActionModel, parcel.readString());
        // A size of -1 means the list was null when written, and null is restored. A size of 0
        // yields an empty list, not null.
        int size = parcel.readInt();
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts((BaseActionModel)redirectionActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo((BaseActionModel)redirectionActionModel, (AppScopeInfo)parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader()));
        // Booleans travel as the int 1 or 0. Any value other than 1 reads as false.
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline((BaseActionModel)redirectionActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id((BaseActionModel)redirectionActionModel, parcel.readString());
        String typeName = parcel.readString();
        // The type travels as its enum name, not its ordinal. Renaming a constant makes valueOf
        // throw IllegalArgumentException. A null name restores a null type, which getType()
        // reports as REDIRECTION.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type((BaseActionModel)redirectionActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        // Binds the finished instance under the identity read from the parcel.
        parcelIdentities.put(identity, redirectionActionModel);
        return redirectionActionModel;
    }

    public static void write(RedirectionActionModel redirectionActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(redirectionActionModel);
        // A seen-before instance is written as its key alone, and read returns the cached instance
        // for it.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(redirectionActionModel));
            parcel.writeParcelable(redirectionActionModel.getRedirection(), flags);
            parcel.writeParcelable(redirectionActionModel.getLocationTracking(), flags);
            parcel.writeParcelable(redirectionActionModel.getParameterDocumentProperties(), flags);
            parcel.writeParcelable(redirectionActionModel.getParameterData(), flags);
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext((BaseActionModel)redirectionActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name((BaseActionModel)redirectionActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)redirectionActionModel);
            if (list == null) {
                // -1 marks a null list and must match the size < 0 check in read.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)redirectionActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo((BaseActionModel)redirectionActionModel), flags);
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline((BaseActionModel)redirectionActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id((BaseActionModel)redirectionActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type((BaseActionModel)redirectionActionModel);
            // Null is written as a null string so that read can restore a null type.
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write, so keys start over.
        RedirectionActionModel$$Parcelable.write(this.redirectionActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
