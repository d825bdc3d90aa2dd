/*
 * Extension functions that read floor details and reservable items from the first group of a
 * custom map template and combine them into a Result for a reservation. findCustomMapDetails picks
 * the floor, and getFloorId and getFloorName read from it. getLocationItems builds the item list
 * on its own. resolveCustomMapResult checks the item list first and the floor id second, and
 * reports each problem as a CustomMapException that carries the items found.
 */
package custommap

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty

import errors.CustomMapException

import reservable.ReservableItemModel
import reservable.ReservableItemsModel

import floor.ReservationData

internal fun CustomMapTemplateModel.getFloorId(
    reservationData: ReservationData
): String? {
    return findCustomMapDetails(reservationData)?.floorId
}

internal fun CustomMapTemplateModel.getFloorName(
    reservationData: ReservationData
): String? {
    return findCustomMapDetails(reservationData)?.floorName
}

internal fun CustomMapTemplateModel.findCustomMapDetails(
    reservationData: ReservationData
): CustomMapDetails? {
    return when (reservationData.input) {
        // Without an input, the first item of the first group is used
        null -> {
            groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull()?.customMapDetails
        }
        else -> {
            // With an input, the first non-null item whose inputFloorId equals the selected floor
            // value wins. If floorSelection is null, an item whose inputFloorId is also null
            // matches.
            groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull {
                reservationData.floorSelection?.value == it.customMapDetails?.inputFloorId
            }?.customMapDetails
        }
    }
}

/**
 * Only the first group is read. Items that are null, or have no coordinateId or no floorId, are
 * dropped, and a missing floorName becomes an empty string. With no groups or no items, the result
 * is an empty list.
 */
internal fun CustomMapTemplateModel.getLocationItems(): List<ReservableItemModel> {
    return groups.firstOrNull()?.items?.mapNotNull { templateItem ->
        if (templateItem == null) return@mapNotNull null
        ReservableItemModel(
            id = templateItem.id,
            placeId = templateItem.coordinateId ?: return@mapNotNull null,
            floorId = templateItem.customMapDetails?.floorId ?: return@mapNotNull null,
            floorName = templateItem.customMapDetails?.floorName.orEmpty()
        )
    } ?: emptyList()
}

internal fun CustomMapTemplateModel.resolveCustomMapResult(
    reservationData: ReservationData
): Result<ReservableItemsModel> = with(getLocationItems()) {
    // When no item is usable, the error tells why: an absent or empty floor selection gives
    // NoFloorSelected, and any other selection gives FloorNotFound.
    if (isEmpty()) {
        return@with if (reservationData.floorSelection.isNullOrEmpty()) {
            Result.failure(CustomMapException.NoFloorSelected(this))
        } else {
            Result.failure(CustomMapException.FloorNotFound(this))
        }
    }

    // The floor id comes from findCustomMapDetails, not from the item list. So three usable items
    // whose floors match no selection still give FloorNotFound.
    getFloorId(reservationData = reservationData).let { floorIdChecked ->
        if (floorIdChecked.isNullOrEmpty()) {
            Result.failure(CustomMapException.FloorNotFound(this))
        } else {
            Result.success(
                ReservableItemsModel(
                    reservableItems = this,
                    floorId = floorIdChecked,
                    floorName = getFloorName(reservationData) ?: ""
                )
            )
        }
    }
}
