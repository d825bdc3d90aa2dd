/*
 * Sends a RedirectionsTemplateModel through a Parcel as one string and back. writeToParcel goes to
 * the static write and CREATOR.createFromParcel to the static read, and the parsed template ends
 * up in a new wrapper that getParcel returns.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.servicenow.ServiceNowManager;

/**
 * Parcelable wrapper for RedirectionsTemplateModel (the redirections page's template argument). The
 * template travels as its JSON in the session's Gson (null as a null string).
 */
public class RedirectionsTemplateModel$$Parcelable
implements Parcelable,
ParcelWrapper<RedirectionsTemplateModel> {
    /**
     * Set only by the constructor; it may be null, and then a null string is written.
     */
    private RedirectionsTemplateModel redirectionsTemplateModel$$0;
    public static final Parcelable.Creator<RedirectionsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionsTemplateModel$$Parcelable>(){

        @Override
        public RedirectionsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RedirectionsTemplateModel$$Parcelable(RedirectionsTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RedirectionsTemplateModel$$Parcelable[] newArray(int size) {
            // Makes an array of nulls of the requested size for the Parcel to fill.
            return new RedirectionsTemplateModel$$Parcelable[size];
        }
    };

    public RedirectionsTemplateModel$$Parcelable(RedirectionsTemplateModel redirectionsTemplateModel) {
        this.redirectionsTemplateModel$$0 = redirectionsTemplateModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RedirectionsTemplateModel getParcel() {
        return this.redirectionsTemplateModel$$0;
    }

    public static RedirectionsTemplateModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        String json = parcel.readString();
        // Reads exactly one string, matching the one write puts, so the parcel's position after
        // this call is where the next value starts. The template is built anew from that string,
        // so changes made to the written template after writing do not reach the reader.
        return json == null ? null : ServiceNowManager.getInstance().getGson().fromJson(json, RedirectionsTemplateModel.class);
    }

    public static void write(RedirectionsTemplateModel redirectionsTemplateModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // Uses the Gson from ServiceNowManager.getInstance() at write time. read makes the same
        // call, so both sides must see a compatible Gson for the JSON to parse back.
        parcel.writeString(redirectionsTemplateModel == null ? null : ServiceNowManager.getInstance().getGson().toJson(redirectionsTemplateModel));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        RedirectionsTemplateModel$$Parcelable.write(this.redirectionsTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
}
