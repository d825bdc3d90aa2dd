/*
 * Keeps the chart's current selection and category list as LiveData for observers, and remembers
 * the tooltip of the last selected entry.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as d
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.github.mikephil.charting.highlight.Highlight as c_2

class ChartSelectionViewModel : d {
    private val _selection = MutableLiveData<Pair<Entry?, c_2?>>()
    val selection: LiveData<Pair<Entry?, c_2?>>
        get() = _selection
    private val _categories = MutableLiveData<List<ChartCategory>>()
    val categories: LiveData<List<ChartCategory>>
        get() = _categories
    var selectedLabel: String? = null
        private set

    /**
     * Clears the selection at once; selectedLabel keeps its last value.
     */
    override fun onNothingSelected() {
        _selection.value = null
    }

    /**
     * The pair is posted, so observers get it on a later main-thread pass. A null entry leaves
     * selectedLabel unchanged; otherwise it is the first item's tooltip, or null when the data
     * isn't a list or is empty.
     */
    override fun onValueSelected(entry: Entry?, highlight: c_2?) {
        if (entry != null) {
            selectedLabel = (entry.data as? MutableList<EntryInfo>)?.firstOrNull()?.tooltip
        }
        _selection.postValue(Pair(entry, highlight))
    }

    fun setCategories(categories: List<ChartCategory>) {
        _categories.value = categories
    }
}
