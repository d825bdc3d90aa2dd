/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * A floor of the shown building as the floor switcher lists it.
 */
package mapmodel

data class Level(val floor: Place.Floor)
