package com.zennetec.sdk.rest.models.clp.chart.time;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry;
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A report of one or more series over the rows of its data: each row maps the x property and each
 * series' y property to a value. The series are keyed by name in the order the report lists them.
 */
public class TimeSeriesReportModel extends ChartReportModel {
    @SerializedName("series_config")
    private LinkedHashMap<String, DataSeriesConfig> seriesConfig;
    @SerializedName("series_data")
    private List<Map<String, String>> seriesData;
    @SerializedName("x_labels")
    private List<String> xLabels;
    @SerializedName("y_title")
    private String ytitle;
    @SerializedName("show_latest")
    private boolean showLatest;
    @SerializedName("show_chart_title")
    private Boolean showChartTitle;
    @SerializedName("formatters")
    private FormattersConfig formattersConfig;

    @Override
    public ReportType getReportType() { return ReportType.TimeSeries; }

    @NonNull
    public Map<String, DataSeriesConfig> getSeriesConfig() {
        return seriesConfig == null ? Collections.emptyMap() : seriesConfig;
    }

    @NonNull
    public List<Map<String, String>> getSeriesData() {
        return seriesData == null ? Collections.emptyList() : seriesData;
    }

    @NonNull
    public List<String> getXLabels() { return xLabels == null ? Collections.emptyList() : xLabels; }

    public String getYtitle() { return ytitle; }

    public boolean getShowLatest() { return showLatest; }

    @Override
    public void setShowLatest(boolean showLatest) { this.showLatest = showLatest; }

    public FormattersConfig getFormattersConfig() { return formattersConfig; }

    /** Whether the card shows a title (shown unless the report turns it off). */
    public boolean toShowChartTitle() { return showChartTitle == null || showChartTitle; }

    public boolean isEmpty() { return getSeriesData().isEmpty(); }

    public boolean isMultiLine() { return getSeriesConfig().size() > 1; }

    /** Whether any series has a negative value in any row. */
    public boolean isNegativeValueExists() {
        for (Map<String, String> row : getSeriesData()) {
            for (DataSeriesConfig config : getSeriesConfig().values()) {
                String value = row.get(config.getY());
                if (value == null) continue;
                try {
                    if (Double.parseDouble(value) < 0) return true;
                } catch (NumberFormatException ignored) {
                    // not a number: not negative
                }
            }
        }
        return false;
    }

    /** The series in report order. */
    public List<DataSeriesConfig> getDataSourcesConfig() { return new ArrayList<>(getSeriesConfig().values()); }

    public DataSeriesConfig getFirstSeriesConfig() { return getDataSourcesConfig().get(0); }

    /** The colour of each series, in report order. */
    @NonNull
    public List<String> getColors() {
        List<String> colors = new ArrayList<>();
        for (DataSeriesConfig config : getSeriesConfig().values()) colors.add(config.getColor());
        return colors;
    }

    /** A legend category per series, all shown: titled by the series' label (its key when it has none), keyed by its key. */
    @NonNull
    public List<ChartCategory> getCategories() {
        List<ChartCategory> categories = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, DataSeriesConfig> entry : getSeriesConfig().entrySet()) {
            String label = entry.getValue().getLabel();
            categories.add(new ChartCategory(index++, label.isEmpty() ? entry.getKey() : label, label, entry.getValue().getColor(), true, entry.getKey()));
        }
        return categories;
    }

    public String getDataSeriesLabel(int index) { return getDataSourcesConfig().get(index).getLabel(); }

    public DataSeriesType getDataSeriesType(int index) { return getDataSourcesConfig().get(index).getType(); }

    /**
     * The points of the series at index, one per row that holds a value for it; x is the row's
     * position (ten per row), its display value the row's x.
     */
    public List<DataSeriesEntry> getSeriesByDataSourceIndex(int index) {
        List<DataSeriesConfig> configs = getDataSourcesConfig();
        if (index < 0 || index >= configs.size()) return null;
        DataSeriesConfig config = configs.get(index);
        String key = new ArrayList<>(getSeriesConfig().keySet()).get(index);
        List<DataSeriesEntry> entries = new ArrayList<>();
        List<Map<String, String>> rows = getSeriesData();
        for (int row = 0; row < rows.size(); row++) {
            String y = rows.get(row).get(config.getY());
            if (y == null) continue;
            entries.add(new DataSeriesEntry(index, String.valueOf(row * 10), rows.get(row).get("x"), y, key, 0));
        }
        return entries;
    }

    @Override
    public void update(ChartReportModel report) {
        super.update(report);
        if (report instanceof TimeSeriesReportModel) {
            TimeSeriesReportModel other = (TimeSeriesReportModel) report;
            seriesConfig = other.seriesConfig;
            seriesData = other.seriesData;
            xLabels = other.xLabels;
            ytitle = other.ytitle;
            showLatest = other.showLatest;
            showChartTitle = other.showChartTitle;
            formattersConfig = other.formattersConfig;
        }
    }
}
