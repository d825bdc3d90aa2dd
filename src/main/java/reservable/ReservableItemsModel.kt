package reservable

/**
 * The reservable items of one floor.
 */
data class ReservableItemsModel(
    val reservableItems: List<ReservableItemModel>,
    val floorId: String,
    val floorName: String,
)
