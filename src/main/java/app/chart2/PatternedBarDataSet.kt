package app.chart2

import app.chart.bar.PatternBarDataSet
import com.github.mikephil.charting.data.BarEntry

class PatternedBarDataSet(
    list: MutableList<BarEntry>,
    val patternsKeys: MutableList<Int>,
) : PatternBarDataSet(list, "", patternsKeys) {

    override fun getEntryIndex(entry: BarEntry?): Int {
        // Lookup uses equals, so the index of the first equal entry is returned.
        return entries.indexOf(entry)
    }

    // Indexes beyond the key list wrap every 10 positions, falling back to the last key
    override fun getValueAt(index: Int): Int = when {
        patternsKeys.isEmpty() -> 1
        index < patternsKeys.size -> patternsKeys[index]
        else -> {
            // Example: with four keys, index 13 uses keys[3] and index 17 falls back to the last
            // key.
            val idx = index % 10
            if (idx >= patternsKeys.size) patternsKeys.last() else patternsKeys[idx]
        }
    }
}
