/*
 * Shows the viewer's tables in one vertically scrolling list, redrawn whenever the state flow
 * emits. Each table appears under its name as a bold header row followed by its data rows, and the
 * whole block scrolls sideways; a divider follows each table.
 */
package injection2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.injection2.LocalDbViewerViewModel.LocalDbViewerViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The local database viewer's content: each table of the view state under its name, its column
 * names as a header row and then its rows, one cell per column.
 */
@Composable
fun LocalDbViewerScreen(viewState: StateFlow<LocalDbViewerViewState>) {
    // collectAsState starts from the flow's current value and recomposes on each new emission.
    val state by viewState.collectAsState()
    LazyColumn(modifier = Modifier.padding(8.dp)) {
        // Each table is destructured in order into name, column names and rows, so its type's
        // first three components must keep that order.
        items(state.tables) { (tableName, columnNames, rows) ->
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(tableName, style = MaterialTheme.typography.h6)
                // The horizontal scroll wraps the header and the rows together, so the columns
                // stay aligned while scrolling and the table name outside it stays put.
                Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    TableRow(columnNames, FontWeight.Bold)
                    // Each cell value is shown through its toString().
                    rows.forEach { row -> TableRow(row.map { it.toString() }, FontWeight.Normal) }
                }
                Divider()
            }
        }
    }
}

@Composable
private fun TableRow(cells: List<String>, weight: FontWeight) {
    Row {
        // Every cell has the same 160 dp width, which lines the header cells up with the data
        // cells; longer text wraps inside its cell and makes the row taller.
        cells.forEach { Text(it, fontWeight = weight, modifier = Modifier.width(160.dp).padding(4.dp)) }
    }
}
