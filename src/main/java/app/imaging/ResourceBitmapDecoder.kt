package app.imaging

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/** The named images are the app's drawables of that name, drawn at their own size. */
class ResourceBitmapDecoder(private val context: Context) : BitmapDecoder {
    override fun decode(imageName: String): Bitmap = requireNotNull(
        AppCompatResources.getDrawable(context, context.resources.getIdentifier(imageName, "drawable", context.packageName))
    ) { "No image $imageName" }.toBitmap()
}
