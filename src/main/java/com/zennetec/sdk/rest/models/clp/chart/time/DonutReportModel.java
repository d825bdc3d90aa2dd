package com.zennetec.sdk.rest.models.clp.chart.time;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;

/** A pie (donut) report: one slice per row of its data. */
public class DonutReportModel extends TimeSeriesReportModel {
    @Override
    public ReportType getReportType() { return ReportType.Pie; }
}
