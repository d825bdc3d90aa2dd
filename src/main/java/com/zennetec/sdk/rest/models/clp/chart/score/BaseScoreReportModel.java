/*
 * Base of the single-score reports: it fixes the report type to SingleScore and keeps the
 * "chart_type" that Gson reads, as a ScoreType. The static getType lets a caller pick the score
 * subclass from raw JSON before the full read. The update method carries the score type over from
 * a newer copy of the report.
 */
package com.zennetec.sdk.rest.models.clp.chart.score;

import androidx.annotation.Nullable;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.ScoreType;

/** A single-score report; its payload's "chart_type" tells which kind of score it is. */
public abstract class BaseScoreReportModel extends ChartReportModel {
    @SerializedName("chart_type")
    private ScoreType scoreType;

    @Override
    public ReportType getReportType() { return ReportType.SingleScore; }

    public ScoreType getScoreType() { return scoreType; }

    /** The score type that a payload's "chart_type" names, null when it names none. */
    @Nullable
    public static ScoreType getType(JsonElement payload) {
        if (payload == null || !payload.isJsonObject()) return null;
        JsonElement type = payload.getAsJsonObject().get("chart_type");
        if (type == null || !type.isJsonPrimitive()) return null;
        // Compares the raw string with each constant's SerializedName value, not its Java name:
        // "pa_latest_score" gives PALatestScore, and an unmatched string returns null.
        for (ScoreType scoreType : ScoreType.values()) {
            try {
                SerializedName name = ScoreType.class.getField(scoreType.name()).getAnnotation(SerializedName.class);
                if (name != null && name.value().equals(type.getAsString())) return scoreType;
            } catch (NoSuchFieldException ignored) {
                // every constant is a field
            }
        }
        return null;
    }

    @Override
    public void update(ChartReportModel report) {
        super.update(report);
        // The type is copied only when the newer report is also a score; otherwise the old type
        // stays.
        if (report instanceof BaseScoreReportModel) scoreType = ((BaseScoreReportModel) report).scoreType;
    }
}
