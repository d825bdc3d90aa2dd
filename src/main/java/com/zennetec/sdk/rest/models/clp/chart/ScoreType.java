package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

/**
 * The kinds of single-score report ("chart_type"): a plain score or a performance-analytics latest
 * score, each with its report model and its style configuration class.
 */
public enum ScoreType {
    @SerializedName("score") Score(ScoreReportModel.class),
    @SerializedName("pa_latest_score") PALatestScore(LatestScoreModel.class);

    public final Class<? extends BaseScoreReportModel> classOfSingleScoreReportModel;
    public final Class<? extends ChartStyleConfiguration> classOfChartStyleConfiguration = ChartStyleConfiguration.OfScoreType.class;

    ScoreType(Class<? extends BaseScoreReportModel> classOfSingleScoreReportModel) {
        this.classOfSingleScoreReportModel = classOfSingleScoreReportModel;
    }
}
