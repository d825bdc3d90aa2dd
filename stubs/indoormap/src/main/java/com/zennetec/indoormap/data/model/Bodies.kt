/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The bodies of the SDK server's answers (init, campus, floor, get_one, directions), which the
 * map engine reads.
 */
package com.zennetec.indoormap.data.model

import app.direction.DirectionMode

/** The map's settings: its route preferences. */
class InitializationBody(val directionModes: List<DirectionMode>?)

class CampusResultEntity(val result: MapCampusEntity)

class FloorBody

class GetOneBody

/** A computed route: its length in metres and its turn-by-turn steps, each with its icon's image name. */
class DirectionBody(val distance: Double, val steps: List<Step>) {
    class Step(val instruction: String, val shortInstruction: String?, val icon: String)
}
