package params

/** The form input that opened the reservation map and its application scope, as the map reports them. */
data class ReservationInputParams(
    val inputLabel: String,
    val inputId: String,
    val inputType: String,
    val appScopeInfoName: String,
    val appScopeInfoScope: String,
)
