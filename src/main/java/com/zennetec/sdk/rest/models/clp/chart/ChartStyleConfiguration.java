package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** The style of a single-score chart: its titles, colours and decimal places. */
public class ChartStyleConfiguration implements Serializable {
    @SerializedName("chart_type")
    private ScoreType chartType;
    @SerializedName("chart_title")
    private String chartTitle;
    @SerializedName("y_axis_title")
    private String yAxisTitle;
    @SerializedName("colors")
    private List<String> colors;
    @SerializedName("decimal_precision")
    private Integer decimalPrecision;

    public ScoreType getChartType() { return chartType; }

    public String getChartTitle() { return chartTitle == null ? "" : chartTitle; }

    public String getYAxisTitle() { return yAxisTitle == null ? "" : yAxisTitle; }

    public List<String> getColors() { return colors == null ? Collections.emptyList() : colors; }

    public Integer getDecimalPrecision() { return decimalPrecision; }

    /**
     * The style as a score type reads it: ChartStyleConfigurationDeserializer hands the object on to
     * this class, which Gson reads field by field (handing it to ChartStyleConfiguration would call the
     * deserializer again, without end).
     */
    public static class OfScoreType extends ChartStyleConfiguration {
    }
}
