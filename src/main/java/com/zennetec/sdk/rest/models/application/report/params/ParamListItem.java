package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An entry of a list of values to pick from: its id, the title shown and the parameter it is a
 * value of.
 */
public class ParamListItem implements Parcelable {
    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("ParamId")
    public String paramId = "";

    /** The entry's place in the list (ParamListViewModel shows the entries in this order). */
    @SerializedName("Ordinal")
    int ordinal;

    public ParamListItem() {
    }

    /** A copy of another entry. */
    public ParamListItem(ParamListItem item) {
        id = item.id;
        title = item.title;
        paramId = item.paramId;
        ordinal = item.ordinal;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected ParamListItem(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        String param = parcel.readString();
        paramId = param == null ? "" : param;
        ordinal = parcel.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(paramId);
        parcel.writeInt(ordinal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ParamListItem item = (ParamListItem) other;
        return Objects.equals(id, item.id) && Objects.equals(title, item.title)
                && Objects.equals(paramId, item.paramId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, paramId);
    }

    public static final Creator<ParamListItem> CREATOR = new Creator<ParamListItem>() {
        @Override
        public ParamListItem createFromParcel(Parcel parcel) {
            return new ParamListItem(parcel);
        }

        @Override
        public ParamListItem[] newArray(int size) {
            return new ParamListItem[size];
        }
    };
}
