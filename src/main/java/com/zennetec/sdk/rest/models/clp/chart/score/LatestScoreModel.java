package com.zennetec.sdk.rest.models.clp.chart.score;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.time.Data;
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig;
import java.util.Collections;
import java.util.List;

/**
 * A performance-analytics latest score: its history (data), its data sets with the score details
 * and targets, the style of its chart and how its values are written.
 */
public class LatestScoreModel extends BaseScoreReportModel {
    @SerializedName("data")
    private List<Data> data;
    @SerializedName("datasets")
    private List<LatestScoreDataset> datasets;
    @SerializedName("style_configurations")
    private List<ChartStyleConfiguration> styleConfigurations;
    @SerializedName("formatters")
    private FormattersConfig formattersConfig;
    @SerializedName("show_latest")
    private boolean showLatest;
    @SerializedName("data_configurations")
    private List<ChartDataConfiguration> dataConfigurations;

    public List<Data> getData() { return data == null ? Collections.emptyList() : data; }

    public List<LatestScoreDataset> getDatasets() { return datasets == null ? Collections.emptyList() : datasets; }

    public ChartStyleConfiguration getFirstStyleConfiguration() {
        return styleConfigurations == null || styleConfigurations.isEmpty() ? null : styleConfigurations.get(0);
    }

    public FormattersConfig getFormattersConfig() { return formattersConfig; }

    public boolean getShowLatest() { return showLatest; }

    @Override
    public void setShowLatest(boolean showLatest) { this.showLatest = showLatest; }

    /** The first of the score's data configurations, null when it has none. */
    public ChartDataConfiguration getFirstDataConfiguration() {
        return dataConfigurations == null || dataConfigurations.isEmpty() ? null : dataConfigurations.get(0);
    }

    /** The score details of the first data set. */
    public ScoreDetails getPaScoreDetails() {
        return getDatasets().isEmpty() ? null : getDatasets().get(0).getScoreDetails();
    }

    /** The latest score, "" when there is none. */
    public String getScoreText() {
        ScoreDetails details = getPaScoreDetails();
        return details == null || details.getScore() == null ? "" : details.getScore();
    }

    /** The change written as a percentage ("+5%"), "" when there is none. */
    public String getPercentText() {
        ScoreDetails details = getPaScoreDetails();
        String change = details == null ? null : details.getChange();
        if (change == null || change.isEmpty()) return "";
        return (change.startsWith("-") || change.startsWith("+") ? change : "+" + change) + "%";
    }

    /** Whether the score has no history. */
    public boolean isZero() { return getData().isEmpty(); }

    public boolean isError() { return !getChartErrorMessage().isEmpty(); }

    @Override
    public void update(ChartReportModel report) {
        super.update(report);
        if (report instanceof LatestScoreModel) {
            LatestScoreModel other = (LatestScoreModel) report;
            data = other.data;
            datasets = other.datasets;
            styleConfigurations = other.styleConfigurations;
            formattersConfig = other.formattersConfig;
            showLatest = other.showLatest;
            dataConfigurations = other.dataConfigurations;
        }
    }
}
