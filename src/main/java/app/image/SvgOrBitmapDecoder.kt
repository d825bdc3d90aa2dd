/*
 * Decodes an image stream into a pooled Bitmap, trying SVG first and falling back to Android's
 * BitmapFactory. decode calls decodeSvg, which reads the whole stream into memory; if parsing,
 * sizing or rendering throws, it retries with decodeBitmap on the saved bytes. SVG render targets
 * come from Glide's bitmap pool, and every result is wrapped with BitmapResource.obtain so it can
 * go back to that pool. Failures surface as IOException.
 */
package app.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

internal open class SvgOrBitmapDecoder(private val glide: Glide) : ResourceDecoder<InputStream, Bitmap> {
    companion object {
        private val SVG_OR_BITMAP_DECODER_FLAG = Option.memory<Boolean>("SVG_OR_BITMAP_DECODER")
    }

    private val bitmapPool = glide.bitmapPool

    private fun decodeBitmap(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Bitmap>? {
        val bytes = source.readBytes()
        // we have to duplicate source stream, since we try first to load SVG
        // and on fail we try to load regular Bitmap from the source
        val streamSVG = ByteArrayInputStream(bytes.clone())

        return try {
            val bitmap = BitmapFactory.decodeStream(streamSVG)
            source.close()
            streamSVG.close()
            // BitmapFactory returns null for data it cannot decode, and obtain then yields null,
            // so an unreadable image ends as a null resource rather than an exception. The bitmap
            // keeps the image's own dimensions.
            BitmapResource.obtain(bitmap, bitmapPool)
        } catch (e: Exception) {
            throw IOException("Cannot load SVG or Image from stream", e)
        }
    }

    @SuppressLint("WrongConstant")
    private fun decodeSvg(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Bitmap>? {
        val bytes = source.readBytes()
        // we have to duplicate source stream, since we can start decoding as SVG and in the middle turn to decoding as Bitmap
        val bytesStream = ByteArrayInputStream(bytes.clone())

        return try {
            val svg = SVG.getFromInputStream(bytesStream)
            // An undeclared size reads as -1. In that case a concrete target width is used, or,
            // for SIZE_ORIGINAL, the width of a rendered Picture. A declared width of 24.7
            // truncates to 24.
            val svgWidth = if (svg.documentWidth == -1f) if (width == Target.SIZE_ORIGINAL) svg.renderToPicture().width else width else svg.documentWidth.toInt()
            val svgHeight = if (svg.documentHeight == -1f) if (height == Target.SIZE_ORIGINAL) svg.renderToPicture().height else height else svg.documentHeight.toInt()

            // A failed check throws IllegalArgumentException, which the outer catch turns into the
            // bitmap fallback, so a zero or negative size never reaches the pool.
            require(svgWidth > 0 && svgHeight > 0) {
                "Either the Target or the SVG document must declare a size."
            }

            val bitmap = createBitmap(svgWidth, svgHeight)
            svg.renderToCanvas(Canvas(bitmap))

            try {
                source.close()
                bytesStream.close()
            } catch (e: IOException) {
                // ignore
            }

            BitmapResource.obtain(bitmap, bitmapPool)
        } catch (e: Exception) {
            // Any failure above, including the size check, lands here. The exception itself is
            // discarded and only the bitmap attempt decides the outcome.
            decodeBitmap(ByteArrayInputStream(bytes), width, height, options)
        }
    }

    private fun createBitmap(
        width: Int,
        height: Int,
    ): Bitmap {
        return bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Bitmap>? {
        return try {
            decodeSvg(source, width, height, options)
        } catch (e: Exception) {
            throw IOException("Cannot load SVG or Image from stream", e)
        }
    }

    override fun handles(
        source: InputStream,
        options: Options,
    ): Boolean {
        // always return true because we can try both SVG or Bitmap decoders, downstream will decide
        return true
    }
}
