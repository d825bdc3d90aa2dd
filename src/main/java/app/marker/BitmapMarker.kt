/*
 * Draws the view group held in container into a transparent ARGB_8888 bitmap of a given size.
 * renderMeasuredBitmap measures the container with unspecified specs and passes the measured size
 * to renderBitmap, which lays the container out and draws it. If container is null, both sizes are
 * null and renderBitmap throws.
 */
package app.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import android.view.ViewGroup
import javax.inject.Provider
import theme.ThemeColors

abstract class BitmapMarker<T:ViewGroup>(val context:Context, val themeColors: Provider<ThemeColors>) {
    var container:T ?= null

    open fun renderBitmap(measuredWidth: Int?, measuredHeight:Int?):Bitmap{
        // A null or non-positive size is rejected. For example, a container that measures to 0
        // wide fails here rather than creating an empty bitmap.
        if (measuredWidth==null||measuredWidth<=0 || measuredHeight==null||measuredHeight<=0){
            throw IllegalArgumentException("The bitmap marker must declare a size.")
        }
        container?.layout(0,0,measuredWidth,measuredHeight)
        val mappingImage = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        // Clearing to transparent leaves any area the container does not paint clear in the marker
        // image.
        mappingImage.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(mappingImage)
        container?.draw(canvas)
        return mappingImage
    }

    open fun renderMeasuredBitmap(): Bitmap? {
        val childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        container?.measure(childWidthSpec, childHeightSpec)
        return renderBitmap(container?.measuredWidth,container?.measuredHeight)
    }
}
