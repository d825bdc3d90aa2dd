package com.zennetec.sdk.rest.models.clp.chart.score;

import android.graphics.Color;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;

/**
 * A plain score: its value written for display and its colour. A score that matched no records is
 * a zero error; an error message makes it an error.
 */
public class ScoreReportModel extends BaseScoreReportModel {
    @SerializedName("score_text")
    private String scoreText;
    @SerializedName("score_color")
    private String scoreColor;
    @SerializedName("no_matching_records")
    private boolean zeroError;

    public String getScoreText() { return scoreText == null ? "" : scoreText; }

    public boolean isZeroError() { return zeroError; }

    public boolean isError() { return !getChartErrorMessage().isEmpty(); }

    /** The score's colour, or defaultColor when it has none or it can't be read. */
    public int getScoreTextColor(int defaultColor) {
        if (scoreColor == null || scoreColor.isEmpty()) return defaultColor;
        try {
            return Color.parseColor(scoreColor);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    @Override
    public void update(ChartReportModel report) {
        super.update(report);
        if (report instanceof ScoreReportModel) {
            ScoreReportModel other = (ScoreReportModel) report;
            scoreText = other.scoreText;
            scoreColor = other.scoreColor;
            zeroError = other.zeroError;
        }
    }
}
