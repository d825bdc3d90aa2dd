package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel;
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel;
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

/**
 * The kinds of chart report, as the envelope's "type" names them, each with the model class its
 * payload is read into. Unknown stands for a report without a type.
 */
public enum ReportType {
    @SerializedName("time_series") TimeSeries(TimeSeriesReportModel.class),
    @SerializedName("bar") Bar(BarReportModel.class),
    @SerializedName("pie") Pie(DonutReportModel.class),
    @SerializedName("single_score") SingleScore(BaseScoreReportModel.class),
    Unknown(ChartReportModel.class);

    public final Class<? extends ChartReportModel> classOfChartReportModel;

    ReportType(Class<? extends ChartReportModel> classOfChartReportModel) {
        this.classOfChartReportModel = classOfChartReportModel;
    }

    /** The types that open the chart details screen (time series, bar, pie). */
    public boolean isChartDetailsType() {
        return this == TimeSeries || this == Bar || this == Pie;
    }
}
