package com.zennetec.sdk.rest.models.clp.chart.bar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

/** A bar report: regular, stacked or grouped bars over the rows of its data. */
public class BarReportModel extends TimeSeriesReportModel {
    @SerializedName("bar_type")
    private BarType barType;

    @Override
    public ReportType getReportType() { return ReportType.Bar; }

    /** A report that names no type is drawn as stacked bars (its one series as plain bars). */
    public BarType getBarType() { return barType == null ? BarType.Stacked : barType; }

    /** Whether the report has a single series (one bar per row). */
    public boolean isRegularBar() { return getSeriesConfig().size() <= 1; }

    /** The label of the series with the given key, "" when there is none. */
    public String getCategory(String dataSetKey) {
        DataSeriesConfig config = getSeriesConfig().get(dataSetKey);
        return config == null ? "" : config.getLabel();
    }

    @Override
    public void update(ChartReportModel report) {
        super.update(report);
        if (report instanceof BarReportModel) barType = ((BarReportModel) report).barType;
    }
}
