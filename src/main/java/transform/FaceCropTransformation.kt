package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.media.FaceDetector
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scales the image to fill the target size and crops it around the first face found in it; an
 * image without a face is center-cropped.
 */
class FaceCropTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val face = findFace(toTransform)
            ?: return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        // The crop window is centred on the face and kept inside the scaled image.
        val dx = (face.x * scale - outWidth / 2f).coerceIn(0f, max(0f, toTransform.width * scale - outWidth))
        val dy = (face.y * scale - outHeight / 2f).coerceIn(0f, max(0f, toTransform.height * scale - outHeight))
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-dx, -dy)
        }
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        TransformationUtils.setAlpha(toTransform, result)
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /** The midpoint between the eyes of the first face, in the image's coordinates. */
    private fun findFace(bitmap: Bitmap): PointF? {
        // FaceDetector needs an RGB_565 bitmap of even width.
        val width = bitmap.width - bitmap.width % 2
        if (width <= 0 || bitmap.height <= 0) return null
        val copy = Bitmap.createBitmap(width, bitmap.height, Bitmap.Config.RGB_565)
        Canvas(copy).drawBitmap(bitmap, 0f, 0f, null)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        val found = FaceDetector(width, bitmap.height, 1).findFaces(copy, faces)
        copy.recycle()
        val face = faces[0]
        if (found == 0 || face == null) return null
        return PointF().also { face.getMidPoint(it) }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is FaceCropTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "transform.FaceCropTransformation"
    }
}
