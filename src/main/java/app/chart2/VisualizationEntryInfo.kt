/*
 * An entry label that also holds its source visualization and a target-enabled flag.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import com.zennetec.sdk.rest.models.visualization.Visualization

class VisualizationEntryInfo(
    val visualization: Visualization?, // Full data object for the entry
    val isTargetEnabled: Boolean,
    entryInfo: EntryInfo
    ) : CategoryEntryLabel(entryInfo) {}
