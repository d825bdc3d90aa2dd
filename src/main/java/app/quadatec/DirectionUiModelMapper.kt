/*
 * Builds a DirectionUiModel from a DirectionStep. Missing text is replaced with defaults, and the
 * step's icon is decoded into a Bitmap.
 */
package app.quadatec

import android.content.Context
import app.imaging.BitmapDecoder
import app.indoormap.DirectionStep
import app.resources2.R

class DirectionUiModelMapper(
    private val context: Context,
    private val bitmapDecoder: BitmapDecoder
) : DirectionMapper {

    /**
     * A null short instruction becomes an empty string, and a missing building becomes the
     * localized outside label. The floor stays nullable, and the icon is decoded anew on every
     * call.
     */
    override fun toDirectionUiModel(model: DirectionStep) = DirectionUiModel(
        model.instruction,
        model.shortInstruction.orEmpty(),
        model.building?.name ?: context.getString(R.string.indoor_map_outside),
        model.floor?.name,
        bitmapDecoder.decode(model.icon)
    )
}
