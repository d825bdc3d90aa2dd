/*
 * Holds the display fields for one direction step. equals and hashCode use the same four text
 * fields, so models that differ only in their bitmap are equal and hash alike.
 */
package app.quadatec

import android.graphics.Bitmap

data class DirectionUiModel(
    val instruction: String,
    val shortInstruction: String,
    val buildingName: String,
    val floorName: String?,
    val stepIcon: Bitmap
) {
    // The step icon is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes makes an instance of any subclass unequal to this class.
        if (javaClass != other?.javaClass) return false
        other as DirectionUiModel
        if (instruction != other.instruction) return false
        if (shortInstruction != other.shortInstruction) return false
        if (buildingName != other.buildingName) return false
        if (floorName != other.floorName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = instruction.hashCode()
        result = 31 * result + shortInstruction.hashCode()
        result = 31 * result + buildingName.hashCode()
        // A null floor contributes 0, so it matches only another null floor.
        result = 31 * result + (floorName?.hashCode() ?: 0)
        return result
    }
}
