package com.zennetec.sdk.rest.models.clp.chart;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A chart report as the instance sends it. A plain instance stands for a report that could not be
 * read: it has no report type and carries only its id and an error message. The subclasses hold
 * the report data of each {@link ReportType}.
 */
public class ChartReportModel implements Parcelable, Serializable {

    public static final Creator CREATOR = new Creator();

    private String chartReportId = "";
    @SerializedName("name")
    private String name;
    @SerializedName("chart_title")
    private String chartTitle;
    private String chartErrorMessage = "";
    private transient boolean showLatest;

    public ChartReportModel() {
    }

    @NonNull
    public String getChartReportId() { return chartReportId; }

    public void setChartReportId(String chartReportId) { this.chartReportId = chartReportId == null ? "" : chartReportId; }

    /** The report's type; null for a report that could not be read. */
    @Nullable
    public ReportType getReportType() { return null; }

    /** The report's type, Unknown when it has none. */
    @NonNull
    public ReportType getType() {
        ReportType reportType = getReportType();
        return reportType == null ? ReportType.Unknown : reportType;
    }

    public String getName() { return name == null ? "" : name; }

    @NonNull
    public String getChartTitle() { return chartTitle == null ? "" : chartTitle; }

    /** The title the report's own card shows. */
    @NonNull
    public String getCharTitle() { return getChartTitle(); }

    @NonNull
    public String getChartErrorMessage() { return chartErrorMessage == null ? "" : chartErrorMessage; }

    public void setChartErrorMessage(String chartErrorMessage) { this.chartErrorMessage = chartErrorMessage; }

    /** Whether the chart shows its latest value: the chart template's flag, set on the report it loads. */
    public boolean getShowLatest() { return showLatest; }

    public void setShowLatest(boolean showLatest) { this.showLatest = showLatest; }

    /** Whether the report has no data to show (a report that could not be read shows its error instead). */
    public boolean isEmpty() { return false; }

    /** Takes the name, title and error message of a newer copy of the same report. */
    public void update(ChartReportModel report) {
        name = report.name;
        chartTitle = report.chartTitle;
        chartErrorMessage = report.chartErrorMessage;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    /** Reads reports from parcels and report types from the envelope's "type". */
    public static final class Creator implements Parcelable.Creator<ChartReportModel> {
        @Override
        public ChartReportModel createFromParcel(Parcel source) {
            return (ChartReportModel) source.readSerializable();
        }

        @Override
        public ChartReportModel[] newArray(int size) { return new ChartReportModel[size]; }

        /** The report type that the envelope's "type" names, null when it names none. */
        @Nullable
        public ReportType getType(JsonElement json) {
            if (json == null || !json.isJsonObject()) return null;
            JsonObject object = json.getAsJsonObject();
            if (!object.has("type") || !object.get("type").isJsonPrimitive()) return null;
            String type = object.get("type").getAsString();
            for (ReportType reportType : ReportType.values()) {
                try {
                    SerializedName serializedName = ReportType.class.getField(reportType.name()).getAnnotation(SerializedName.class);
                    if (serializedName != null && serializedName.value().equals(type)) return reportType;
                } catch (NoSuchFieldException ignored) {
                    // every constant is a field
                }
            }
            return null;
        }
    }
}
