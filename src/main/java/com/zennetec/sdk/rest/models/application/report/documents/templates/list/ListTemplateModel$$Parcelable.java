/*
 * Carries a ListTemplateModel across a Parcel. writeToParcel hands the held template to the static
 * write, and CREATOR.createFromParcel calls the static read and wraps its result, which getParcel
 * returns.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.servicenow.ServiceNowManager;

/**
 * Parcelable wrapper for ListTemplateModel (a list segment's template argument). The
 * template travels as its JSON in the session's Gson (null as a null string).
 */
public class ListTemplateModel$$Parcelable
implements Parcelable,
ParcelWrapper<ListTemplateModel> {
    private ListTemplateModel listTemplateModel$$0;
    public static final Parcelable.Creator<ListTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ListTemplateModel$$Parcelable>(){

        @Override
        public ListTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel yields a new wrapper around a freshly parsed template, not the instance
            // that was written.
            return new ListTemplateModel$$Parcelable(ListTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ListTemplateModel$$Parcelable[] newArray(int size) {
            // Makes an array of nulls of the requested size for the Parcel to fill with wrappers.
            return new ListTemplateModel$$Parcelable[size];
        }
    };

    public ListTemplateModel$$Parcelable(ListTemplateModel listTemplateModel) {
        this.listTemplateModel$$0 = listTemplateModel;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public ListTemplateModel getParcel() {
        return this.listTemplateModel$$0;
    }

    public static ListTemplateModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        String json = parcel.readString();
        // A null string means a null template was written: write(null, …) followed by read gives
        // null without calling Gson. Any other string is parsed as a ListTemplateModel by the
        // ServiceNowManager instance's Gson.
        return json == null ? null : ServiceNowManager.getInstance().getGson().fromJson(json, ListTemplateModel.class);
    }

    public static void write(ListTemplateModel listTemplateModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        parcel.writeString(listTemplateModel == null ? null : ServiceNowManager.getInstance().getGson().toJson(listTemplateModel));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ListTemplateModel$$Parcelable.write(this.listTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
}
