package errors

import reservable.ReservableItemModel

/**
 * Why a custom map template gives no reservation floor: no floor was selected in the form, or the
 * selected floor is not among the template's items. Each carries the template's location items.
 */
sealed class CustomMapException(val items: List<ReservableItemModel>) : Exception() {
    class NoFloorSelected(items: List<ReservableItemModel>) : CustomMapException(items)

    class FloorNotFound(items: List<ReservableItemModel>) : CustomMapException(items)
}
