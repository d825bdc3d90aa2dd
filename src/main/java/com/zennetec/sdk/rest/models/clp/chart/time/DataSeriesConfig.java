package com.zennetec.sdk.rest.models.clp.chart.time;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * One series of a report: the property of the data rows that holds its y values, its label, its
 * colour ("#RRGGBB") or a colour per x value, and how it is drawn.
 */
public class DataSeriesConfig implements Serializable {
    @SerializedName("y")
    private String y;
    @SerializedName("label")
    private String label;
    @SerializedName("color")
    private String color;
    @SerializedName("color_map")
    private Map<String, String> colorMap;
    @SerializedName("type")
    private DataSeriesType type;
    /** The drill-down query of each x value that has one (BaseChartView.hasAggregateQuery). */
    @SerializedName("aggregate_queries")
    private Map<String, String> aggregateQueries;

    public String getY() { return y == null ? "" : y; }

    public String getLabel() { return label == null ? "" : label; }

    public String getColor() { return color == null ? "" : color; }

    public Map<String, String> getColorMap() { return colorMap == null ? Collections.emptyMap() : colorMap; }

    public Map<String, String> getAggregateQueries() { return aggregateQueries == null ? Collections.emptyMap() : aggregateQueries; }

    public DataSeriesType getType() { return type == null ? DataSeriesType.Line : type; }
}
