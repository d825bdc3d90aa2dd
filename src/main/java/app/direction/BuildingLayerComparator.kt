package app.direction

import app.layers.MapLayer

// Sorts layers by descending order
class BuildingLayerComparator : Comparator<MapLayer> {
    /**
     * Arguments are swapped, so higher order values sort first.
     */
    override fun compare(a: MapLayer, b: MapLayer): Int {
        return compareValues(b.order, a.order)
    }
}
