/*
 * Unwraps a decoded BitmapResource into the Resource<Bitmap> Glide expects; since BitmapResource
 * already is a Resource<Bitmap>, the inner object itself is returned.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

internal class BitmapResourceTranscoder : ResourceTranscoder<BitmapResource, Bitmap> {
    override fun transcode(
        toTranscode: Resource<BitmapResource>,
        options: Options,
    ): Resource<Bitmap> {
        return toTranscode.get()
    }
}
