/*
 * The CREATOR routes to the static read, and writeToParcel routes to the static write. Both depend
 * on the singleton's Gson, which must be available when writing and when reading. The
 * IdentityCollection passed in is never consulted, so every read builds a new template object
 * instead of sharing one with other parts of the parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.servicenow.ServiceNowManager;

/**
 * Parcelable wrapper for ActivityStreamTemplateModel (the activity stream fragment's template
 * argument). The template, whose activities and redirections are read by their types, travels as
 * its JSON in the session's Gson (null as a null string).
 */
public class ActivityStreamTemplateModel$$Parcelable
implements Parcelable,
ParcelWrapper<ActivityStreamTemplateModel> {
    /**
     * May be null; write then sends a null string.
     */
    private ActivityStreamTemplateModel activityStreamTemplateModel$$0;
    public static final Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable>(){

        @Override
        public ActivityStreamTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityStreamTemplateModel$$Parcelable(ActivityStreamTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ActivityStreamTemplateModel$$Parcelable[] newArray(int size) {
            return new ActivityStreamTemplateModel$$Parcelable[size];
        }
    };

    public ActivityStreamTemplateModel$$Parcelable(ActivityStreamTemplateModel activityStreamTemplateModel) {
        this.activityStreamTemplateModel$$0 = activityStreamTemplateModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ActivityStreamTemplateModel getParcel() {
        return this.activityStreamTemplateModel$$0;
    }

    public static ActivityStreamTemplateModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        String json = parcel.readString();
        // A null string, as written for a null model, returns null without calling Gson.
        return json == null ? null : ServiceNowManager.getInstance().getGson().fromJson(json, ActivityStreamTemplateModel.class);
    }

    public static void write(ActivityStreamTemplateModel activityStreamTemplateModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        parcel.writeString(activityStreamTemplateModel == null ? null : ServiceNowManager.getInstance().getGson().toJson(activityStreamTemplateModel));
    }

    /**
     * Each call serializes the whole template again; nothing is cached between calls.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ActivityStreamTemplateModel$$Parcelable.write(this.activityStreamTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
}
