/*
 * Writes an OKHttpRecord into a Parcel and reads it back under Parceler's identity scheme, so a
 * record met twice in one parcel is written once and read back as the same object. Request and
 * response go through their own wrappers with the same IdentityCollection, so identities are
 * shared across the nested objects. CREATOR and writeToParcel each start a fresh collection per
 * parcel.
 */
package com.zennetec.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for OKHttpRecord. An identity int comes first; the constructor's parameters follow
 * in order: id, url, request, response, duration, templateType, startTime.
 */
public class OKHttpRecord$$Parcelable
implements Parcelable,
ParcelWrapper<OKHttpRecord> {
    private OKHttpRecord oKHttpRecord$$0;
    public static final Parcelable.Creator<OKHttpRecord$$Parcelable> CREATOR = new Parcelable.Creator<OKHttpRecord$$Parcelable>(){

        @Override
        public OKHttpRecord$$Parcelable createFromParcel(Parcel parcel) {
            return new OKHttpRecord$$Parcelable(OKHttpRecord$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OKHttpRecord$$Parcelable[] newArray(int size) {
            return new OKHttpRecord$$Parcelable[size];
        }
    };

    public OKHttpRecord$$Parcelable(OKHttpRecord oKHttpRecord) {
        this.oKHttpRecord$$0 = oKHttpRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OKHttpRecord getParcel() {
        return this.oKHttpRecord$$0;
    }

    public static OKHttpRecord read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        // A known identity means this record was read earlier in the parcel, so the stored
        // instance is returned and no fields follow for it.
        if (parcelIdentities.containsKey(identity)) {
            // A slot that is reserved but still empty means the record refers back to itself
            // before its constructor has run. An object built by its constructor cannot be handed
            // out half-made, hence the exception.
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OKHttpRecord)parcelIdentities.get(identity);
        }
        // Reserves a slot for the record before its fields are read; both put calls below fill it
        // once the constructor has run.
        int reservation = parcelIdentities.reserve();
        String id = parcel.readString();
        String url = parcel.readString();
        // For each nested object, a marker int of -1 means null; any other value means the
        // wrapper's data follows.
        OKHttpRequestCall request = parcel.readInt() == -1 ? null : OKHttpRequestCall$$Parcelable.read(parcel, parcelIdentities);
        OKHttpResponseCall response = parcel.readInt() == -1 ? null : OKHttpResponseCall$$Parcelable.read(parcel, parcelIdentities);
        // -1 stands for a null value.
        Long duration = parcel.readInt() < 0 ? null : parcel.readLong();
        String templateTypeName = parcel.readString();
        // The enum travels by name. A null string gives null, and a name missing from TemplateType
        // makes Enum.valueOf throw IllegalArgumentException.
        TemplateType templateType = templateTypeName == null ? null : Enum.valueOf(TemplateType.class, templateTypeName);
        // -1 stands for a null value.
        Long startTime = parcel.readInt() < 0 ? null : parcel.readLong();
        OKHttpRecord oKHttpRecord = new OKHttpRecord(id, url, request, response, duration, templateType, startTime);
        parcelIdentities.put(reservation, oKHttpRecord);
        parcelIdentities.put(identity, oKHttpRecord);
        return oKHttpRecord;
    }

    public static void write(OKHttpRecord oKHttpRecord, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        int key = parcelIdentities.getKey(oKHttpRecord);
        // The record was already written in this parcel, so only its key goes out, and read()
        // resolves it to the same instance.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put() assigns the next identity and returns it. That number precedes the fields, in
            // the order read() consumes them.
            parcel.writeInt(parcelIdentities.put(oKHttpRecord));
            parcel.writeString(oKHttpRecord.getId());
            parcel.writeString(oKHttpRecord.getUrl());
            if (oKHttpRecord.getRequest() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                OKHttpRequestCall$$Parcelable.write(oKHttpRecord.getRequest(), parcel, flags, parcelIdentities);
            }
            if (oKHttpRecord.getResponse() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                OKHttpResponseCall$$Parcelable.write(oKHttpRecord.getResponse(), parcel, flags, parcelIdentities);
            }
            // A duration of 250 writes 1 and then 250L, while null writes only -1; read() treats
            // any negative marker as null.
            if (oKHttpRecord.getDuration() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(oKHttpRecord.getDuration());
            }
            TemplateType templateType = oKHttpRecord.getTemplateType();
            parcel.writeString(templateType == null ? null : templateType.name());
            if (oKHttpRecord.getStartTime() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(oKHttpRecord.getStartTime());
            }
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OKHttpRecord$$Parcelable.write(this.oKHttpRecord$$0, parcel, flags, new IdentityCollection());
    }
}
