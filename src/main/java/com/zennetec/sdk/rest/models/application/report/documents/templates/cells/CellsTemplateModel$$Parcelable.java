/*
 * Moves a CellsTemplateModel through a Parcel as a single string. writeToParcel passes the held
 * template to the static write. CREATOR.createFromParcel calls the static read and wraps what it
 * returns, so getParcel yields the rebuilt template.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import app.servicenow.ServiceNowManager;

/**
 * Parcelable wrapper for CellsTemplateModel (the cells page's template argument). The template, whose
 * cells are read by their types, travels as its JSON in the session's Gson (null as a null string).
 */
public class CellsTemplateModel$$Parcelable
implements Parcelable,
ParcelWrapper<CellsTemplateModel> {
    /**
     * The wrapped template is null when a null template was written, since read turns the null
     * string back into null.
     */
    private CellsTemplateModel cellsTemplateModel$$0;
    public static final Parcelable.Creator<CellsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<CellsTemplateModel$$Parcelable>(){

        @Override
        public CellsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CellsTemplateModel$$Parcelable(CellsTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CellsTemplateModel$$Parcelable[] newArray(int size) {
            return new CellsTemplateModel$$Parcelable[size];
        }
    };

    public CellsTemplateModel$$Parcelable(CellsTemplateModel cellsTemplateModel) {
        this.cellsTemplateModel$$0 = cellsTemplateModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CellsTemplateModel getParcel() {
        return this.cellsTemplateModel$$0;
    }

    public static CellsTemplateModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        // Reads the one string that write put at the parcel's current position. The two must stay
        // in step, or whatever follows in the parcel is read from the wrong place.
        String json = parcel.readString();
        return json == null ? null : ServiceNowManager.getInstance().getGson().fromJson(json, CellsTemplateModel.class);
    }

    public static void write(CellsTemplateModel cellsTemplateModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // Serializes and parses through the same ServiceNowManager instance, so its Gson must be
        // reachable when the parcel is read.
        parcel.writeString(cellsTemplateModel == null ? null : ServiceNowManager.getInstance().getGson().toJson(cellsTemplateModel));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        CellsTemplateModel$$Parcelable.write(this.cellsTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
}
