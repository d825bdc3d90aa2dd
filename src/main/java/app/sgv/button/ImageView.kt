/*
 * Shows the picture of its cell in a NowImageView, which replaces the base class's plain view.
 * Binding loads an image cell's URL, or the media URL of a media cell whose media is an image.
 * Binding clears the picture for any other cell or for no cell.
 */
package app.sgv.button

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.ui.views.NowImageView
import theme.ThemeColors
import javax.inject.Provider

/**
 * SGV view that shows the image of its cell: an image cell's URL or an image media cell's media.
 */
class ImageView(
    context: Context,
    imageSGVModel: ImageSGVModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : ClickableItem(context, imageSGVModel, parentLayoutParams, parentOrientation, null, null, parentKey, themeColors) {

    /**
     * The base constructor calls createView, which sets this field, before this class's own
     * initializers run. Being lateinit with no initializer, the field keeps the value instead of
     * having it reset.
     */
    private lateinit var nowImageView: NowImageView

    override fun createView(context: Context): View {
        nowImageView = NowImageView(context)
        return nowImageView
    }

    override fun bindViews() {
        super.bindViews()
        // The cell is copied to a local so the smart casts hold. Clearing the drawable when no
        // image applies means that rebinding with another cell doesn't leave the earlier picture
        // showing.
        when (val boundCell = cell) {
            is ImageCell -> nowImageView.loadImage(boundCell.imageUrl)
            is MediaCell -> if (boundCell.media?.type == MediaModel.Type.IMAGE) nowImageView.loadImage(boundCell.media?.url) else nowImageView.setImageDrawable(null)
            else -> nowImageView.setImageDrawable(null)
        }
    }
}
