/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The bodies of the SDK server's answers (init, campus, floor, get_one, directions), which the
 * map engine reads.
 */
package com.zennetec.indoormap.data.model

class InitializationBody

class CampusResultEntity(val result: MapCampusEntity)

class FloorBody

class GetOneBody

class DirectionBody
