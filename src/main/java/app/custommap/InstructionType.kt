/*
 * Maps a route bearing to the text and the large and small icon resources shown for one direction
 * step.
 */
package app.custommap

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mappedin.sdk.models.MPIBearingType
import resources.R

enum class InstructionType(
    @StringRes val instructionTextId: Int,
    @DrawableRes val instructionIconId: Int,
    @DrawableRes val instructionSmallIconId: Int
) {
    STRAIGHT(
        R.string.straight,
        R.drawable.ic_straight,
        R.drawable.ic_straight_small,
    ),
    TURN_RIGHT(
        R.string.turn_right,
        R.drawable.ic_turn_right,
        R.drawable.ic_turn_right_small,
    ),
    SLIGHT_RIGHT(
        R.string.slight_right,
        R.drawable.ic_slight_right,
        R.drawable.ic_slight_right_small,
    ),
    TURN_LEFT(
        R.string.turn_left,
        R.drawable.ic_turn_left,
        R.drawable.ic_turn_left_small,
    ),
    SLIGHT_LEFT(
        R.string.slight_left,
        R.drawable.ic_slight_left,
        R.drawable.ic_slight_left_small,
    ),
    /**
     * NONE reuses the STRAIGHT resources, so a step without a bearing is shown as going straight.
     */
    NONE(
        R.string.straight,
        R.drawable.ic_straight,
        R.drawable.ic_straight_small,
    );

    companion object {
        /**
         * The when has no else branch, so its cases must cover every bearing value as well as
         * null. A null bearing gives NONE, and SLIGHTRIGHT gives SLIGHT_RIGHT.
         */
        fun fromBearing(bearing: MPIBearingType?): InstructionType = when (bearing) {
            MPIBearingType.STRAIGHT -> STRAIGHT
            MPIBearingType.RIGHT -> TURN_RIGHT
            MPIBearingType.SLIGHTRIGHT -> SLIGHT_RIGHT
            MPIBearingType.LEFT -> TURN_LEFT
            MPIBearingType.SLIGHTLEFT -> SLIGHT_LEFT
            null -> NONE
        }
    }
}
