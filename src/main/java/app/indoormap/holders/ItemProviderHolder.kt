package app.indoormap.holders

import app.route.SimulatedRouteModel

class ItemProviderHolder {
    // Accessors are stubs that always throw a NullPointerException.
    val itemProvider: SimulatedRouteModel
        get() = throw NullPointerException()

    /**
     * hashCode throws too, so an instance cannot be used as a HashMap key or in a HashSet.
     */
    override fun hashCode(): Int = throw NullPointerException()
}
