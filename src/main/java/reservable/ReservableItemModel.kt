package reservable

/**
 * An item that can be reserved on the reservation map: its id, the place it stands on and that
 * place's floor (its id and name).
 */
data class ReservableItemModel(
    val id: String,
    val placeId: String,
    val floorId: String,
    val floorName: String = "",
)
