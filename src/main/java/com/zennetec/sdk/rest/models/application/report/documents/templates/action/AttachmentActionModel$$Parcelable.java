/*
 * Writes an AttachmentActionModel into an Android Parcel and rebuilds it field by field, including
 * the package-private fields it inherits from BaseActionModel, which are reached through
 * BaseActionModel$$PackageHelper. write and read must keep the same order: identity number,
 * attachment, button context, name, offline script count and scripts, app scope info, offline
 * flag, id, and type name. The IdentityCollection passed through both methods, and on to
 * Attachment$$Parcelable, lets an object that appears twice in one parcel be stored once. CREATOR
 * and writeToParcel each begin with an empty collection.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Attachment$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class AttachmentActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<AttachmentActionModel> {
    private AttachmentActionModel attachmentActionModel$$0;
    public static final Parcelable.Creator<AttachmentActionModel$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentActionModel$$Parcelable>(){

        @Override
        public AttachmentActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AttachmentActionModel$$Parcelable(AttachmentActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AttachmentActionModel$$Parcelable[] newArray(int size) {
            return new AttachmentActionModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AttachmentActionModel getParcel() {
        return this.attachmentActionModel$$0;
    }

    public AttachmentActionModel$$Parcelable(AttachmentActionModel attachmentActionModel) {
        this.attachmentActionModel$$0 = attachmentActionModel;
    }

    public static AttachmentActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known number means this model was already read in this parcel, so the shared instance
        // is returned. A number whose entry is still only reserved throws, because that instance
        // is not finished yet.
        if (parcelIdentities.containsKey(identity)) {
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AttachmentActionModel)parcelIdentities.get(identity);
        }
        // The empty instance is entered into a reserved slot before any field is read, and it is
        // stored again under the parcel's identity number once all fields are set.
        int reservation = parcelIdentities.reserve();
        AttachmentActionModel attachmentActionModel = new AttachmentActionModel();
        parcelIdentities.put(reservation, attachmentActionModel);
        // The attachment comes first, read through its own wrapper with the same identity
        // collection, matching the order used by write.
        attachmentActionModel.attachment = Attachment$$Parcelable.read(parcel, parcelIdentities);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext((BaseActionModel)attachmentActionModel, (ButtonContext)parcel.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name((BaseActionModel)attachmentActionModel, parcel.readString());
        // A count of -1 stands for a null list and leaves the field null, while 0 yields an empty
        // list. For example, a count of 2 is followed by two OfflineScript parcelables.
        int size = parcel.readInt();
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts((BaseActionModel)attachmentActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo((BaseActionModel)attachmentActionModel, (AppScopeInfo)parcel.readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader()));
        // Only the value 1 reads as true; write emits 1 for true and 0 for false.
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline((BaseActionModel)attachmentActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id((BaseActionModel)attachmentActionModel, parcel.readString());
        String typeName = parcel.readString();
        // The type is stored by constant name, such as "LINK", not by its JSON name "URL". A null
        // name restores a null field, which getType reports as REDIRECTION. A name not in
        // ActionType makes Enum.valueOf throw IllegalArgumentException.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type((BaseActionModel)attachmentActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        parcelIdentities.put(identity, attachmentActionModel);
        return attachmentActionModel;
    }

    public static void write(AttachmentActionModel attachmentActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(attachmentActionModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns and returns a new number for an instance not yet in this collection. An
            // instance already seen only has its number written, and the reader returns its cached
            // copy.
            parcel.writeInt(parcelIdentities.put(attachmentActionModel));
            Attachment$$Parcelable.write(attachmentActionModel.attachment, parcel, flags, parcelIdentities);
            // The cast requires the button context to be Parcelable. Parcel.writeParcelable
            // records null as a marker that readParcelable turns back into null.
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext((BaseActionModel)attachmentActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name((BaseActionModel)attachmentActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)attachmentActionModel);
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)attachmentActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo((BaseActionModel)attachmentActionModel), flags);
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline((BaseActionModel)attachmentActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id((BaseActionModel)attachmentActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type((BaseActionModel)attachmentActionModel);
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AttachmentActionModel$$Parcelable.write(this.attachmentActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
