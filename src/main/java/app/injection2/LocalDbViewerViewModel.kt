package app.injection2

import androidx.lifecycle.ViewModel
import app.servicenow.ServiceNowManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class LocalDbViewerViewModel : ViewModel() {
    data class LocalDbViewerViewState(val tables: List<Triple<String, List<String>, List<List<Any?>>>>)

    private val viewState = MutableStateFlow(LocalDbViewerViewState(emptyList()))
    val viewState2: StateFlow<LocalDbViewerViewState>
        get() = viewState

    init {
        // Construction throws when pushNotifier is null, so the view model cannot be created
        // without it.
        val db = (ServiceNowManager.getInstance().pushNotifier) ?: throw Exception("No environment")
        val tableNames = db
                .executeQuery("select name from sqlite_schema where type = 'table' and name not like 'sqlite_%';")
                .getJSONArray("rowData")
                .let { jsonArray -> (0 until jsonArray.length()).map { jsonArray[it] as JSONObject } }
                .map { it.getString("name") }
        val tables = tableNames.map { tableName ->
            val rows = db.executeQuery("select * from $tableName").getJSONArray("rowData")
            val columnNames = db.executeQuery("PRAGMA table_info($tableName)").getJSONArray("rowData").let { jsonArray -> (0 until jsonArray.length()).map { jsonArray[it] as JSONObject } }.map { it.getString("name") }
            Triple(
                    tableName,
                    columnNames,
                    (0 until rows.length()).map {
                        val row = rows[it] as JSONObject
                        columnNames.map { columnName ->
                            row[columnName]
                        }

                    }
            )
        }
        viewState.value = LocalDbViewerViewState(tables)
    }
}
