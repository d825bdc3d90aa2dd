/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * An end of a route: a place or a coordinate.
 */
package mapmodel

interface Location2
