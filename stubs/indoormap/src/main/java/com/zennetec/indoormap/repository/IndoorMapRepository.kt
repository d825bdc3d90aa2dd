/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The SDK's storage of the maps it loaded (MapView hands it to the controller; nothing reads it).
 */
package com.zennetec.indoormap.repository

class IndoorMapRepository
