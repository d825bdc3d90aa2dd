/*
 * Keeps empty-state models by id and maps location ids to state ids, so a location lookup goes
 * through both maps.
 */
package app.document.model

import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel

class EmptyStateCache {
    private val emptyStatesById = LinkedHashMap<String, EmptyStateModel>()
    private val locationIdToStateId = LinkedHashMap<String, String>()

    fun getEmptyStateByLocationId(locationId: String): EmptyStateModel? {
        return locationIdToStateId[locationId]?.let { emptyStateId ->
            emptyStatesById[emptyStateId]
        }
    }

    fun addEmptyState(emptyState: EmptyStateModel) {
        // A later model with the same id or location replaces the earlier entry.
        if (emptyState.isValid()) {
            emptyStatesById[emptyState.id] = emptyState
        }

        // Locations are mapped even when isValid() fails, so they resolve to null unless a state
        // with that id was stored.
        emptyState.locationIds?.forEach { locationId ->
            locationIdToStateId[locationId] = emptyState.id
        }
    }

    fun addEmptyStates(emptyStateList: List<EmptyStateModel>) {
        emptyStateList.forEach { emptyState ->
            addEmptyState(emptyState)
        }
    }
}
