/*
 * Creates and recolors Android drawables and bitmaps: fading bitmaps, building icon-font glyph
 * drawables, loading tinted resources, and drawing solid circles or rectangles. Icon drawables
 * rely on IconFont for typeface lookup and glyph checks, and on ViewUtils.hexToChar to turn a hex
 * code into the drawn character. The circle and rectangle builders rasterize a ShapeDrawable
 * through drawableToBitmap and wrap the result in a centered BitmapDrawable. All methods are
 * static, and the class holds no state.
 */
package app.accessibility4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.ui.common.IconDrawable;

import com.zennetec.sdk.rest.models.general.IconModel;
import timber.log.Timber;

public class DrawableUtils {

    /**
     * Scales every pixel's alpha by alpha/255 and returns the bitmap that was changed: the input
     * itself when it is mutable, otherwise a mutable ARGB_8888 copy.
     */
    public static Bitmap withAlpha(Bitmap bitmap, int alpha) {
        if(!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        Canvas canvas = new Canvas(bitmap);
        // DST_IN keeps each destination pixel and multiplies its alpha by the source alpha, and
        // only the top byte of this color is set. For alpha 128 the color is 0x80000000, so an
        // opaque pixel ends near half opacity. Values outside 0 to 255 are masked, so 300 acts as
        // 44.
        canvas.drawColor((alpha & 0xff) << 24, PorterDuff.Mode.DST_IN);
        return bitmap;
    }

    /**
     * Generate icon drawable
     * @param context
     * @param icon
     * @param widthHeightInPixels
     * @param textSizeInPixels
     * @param color
     * @return
     */
    public static Drawable createIconDrawable(Context context, IconModel icon, float widthHeightInPixels, float textSizeInPixels, int color) {
        // With no icon or no font name, the quick-action font is used. Otherwise the font is
        // looked up by name, and an unknown name yields Typeface.DEFAULT.
        Typeface typeface;
        String glyph;
        if (icon == null || icon.getFontName() == null) {
            typeface = IconFont.QUICK_ACTIONS.loadTypeface(context);
        } else {
            typeface = IconFont.fromFontName(context, icon.getFontName());
        }
        // When the value is missing or the chosen typeface lacks its glyph, the glyph and the
        // typeface switch together, so the fallback code is always paired with the quick-action
        // font.
        if (icon != null && icon.getValue() != null && IconFont.hasGlyph(icon.getValue(), typeface)) {
                glyph = icon.getValue();
        } else {
            // Fall back to the default quick action icon.
            glyph = "e91e";
            typeface = IconFont.QUICK_ACTIONS.loadTypeface(context);
        }

        IconDrawable mutableDrawable = new IconDrawable(ViewUtils.hexToChar(glyph), color, textSizeInPixels);
        // The bounds form a square whose side is the size truncated to int; for example, 24.7
        // gives bounds from 0,0 to 24,24.
        mutableDrawable.setBounds(0, 0, (int) widthHeightInPixels, (int) widthHeightInPixels);
        mutableDrawable.setTypeface(typeface, true);
        return mutableDrawable;
    }

    /**
     * Loads a drawable resource tinted with the given color.
     */
    public static Drawable createColoredDrawable(Context context, @ColorRes int color, @DrawableRes int drawableResId) {

        int mappedColor = 0;
        // A null context skips both lookups and returns null.
        if (context !=null) {
            try {
                mappedColor = ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException nfex) {
                Timber.e("NotFoundException. colorRes = %s", color);
                mappedColor = color;
                // if we were unable to find the color resource, we assume the caller provided the actual color value.
            }

            Drawable drawable = null;
            try {
                drawable = ContextCompat.getDrawable(context, drawableResId);
            } catch (Resources.NotFoundException nfex) {
                // A missing drawable is only logged; drawable stays null and null is returned.
                Timber.e("NotFoundException. drawableRes = %s", drawableResId);
            }

            if (drawable != null) {
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with
                // mappedColor.
                drawable.setColorFilter(new PorterDuffColorFilter(mappedColor, PorterDuff.Mode.SRC_IN));
            }
            return drawable;
        }
        return null;
    }

    public static Drawable createCircleDrawable(Context context, int color, int radius)
    {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(color);
        // The radius value sets both the intrinsic width and the intrinsic height, so 40 gives a
        // 40 by 40 bitmap that the oval fills.
        shape.setIntrinsicWidth(radius);
        shape.setIntrinsicHeight(radius);

        // The shape is rasterized once here. CENTER gravity draws the fixed-size bitmap centered,
        // not stretched, when the bounds are larger.
        BitmapDrawable defaultAvatar = new BitmapDrawable(context.getResources(), drawableToBitmap(shape));
        defaultAvatar.setGravity(Gravity.CENTER);

        return defaultAvatar;
    }

    public static Drawable createRectDrawable(Context context, int color, int width, int height)
    {
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        shape.getPaint().setColor(color);
        shape.setIntrinsicWidth(width);
        shape.setIntrinsicHeight(height);

        BitmapDrawable defaultAvatar = new BitmapDrawable(context.getResources(), drawableToBitmap(shape));
        defaultAvatar.setGravity(Gravity.CENTER);

        return defaultAvatar;
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // mutate() lets the color change without affecting other drawables that share this one's
        // constant state. Drawables of any class not listed below are left unchanged.
        drawable = drawable.mutate();

        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        } else if (drawable instanceof VectorDrawable) {
            ((VectorDrawable) drawable).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Canvas canvas = new Canvas();

        // The bitmap takes the intrinsic size, so a drawable that reports -1 or 0 makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        canvas.setBitmap(bitmap);
        // The bounds must match the bitmap because draw() paints only inside the drawable's
        // bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
