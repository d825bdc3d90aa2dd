package app.ui

import timber.log.Timber
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import app.ui.common.AccessibilityUtils
import com.google.android.material.card.MaterialCardView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import theme.ThemeColors
import kotlin.math.roundToInt

object BindingAdapters {

    /**
     * Used by setting `app:drawableColorInt="@{viewModel.foo}"` where viewModel.foo is an @ColorInt
     * @param tv .compoundDrawableTintList will be set to this color int.
     */
    @JvmStatic
    @BindingAdapter("drawableColorInt")
    fun setTextDrawableTint(tv: TextView, @ColorInt color: Int) {
        TextViewCompat.setCompoundDrawableTintList(tv, ColorStateList.valueOf(color))
    }

    /**
     * Used by setting `app:checkBoxDrawableColorInt="@{viewModel.foo}"` where viewModel.foo is an @ColorInt
     * @param cb .compoundDrawableTintList will be set to this color int.
     */
    @JvmStatic
    @BindingAdapter("checkBoxDrawableColorInt")
    fun setCheckBoxDrawableTint(cb: CheckBox, @ColorInt color: Int) {
        TextViewCompat.setCompoundDrawableTintList(cb, ColorStateList.valueOf(color))
    }



    /**
     * Used by setting `android:textStyle="@{viewModel.foo}"` with android.graphics.Typeface.NORMAL
     * or Typeface.BOLD, etc.
     *
     * @param view the textView whose style should be applied.
     * @param typeFaceStyle a valid [android.graphics.Typeface] style.
     */
    @JvmStatic
    @BindingAdapter("android:textStyle")
    fun setTextStyle(view: android.widget.TextView, typeFaceStyle: Int) {
        // With a null typeface the style is applied to the default typeface, so a custom font
        // already set on the view is replaced.
        view.setTypeface(null, typeFaceStyle)
    }

    /**
     * Used by setting `app:setAccessibilityHeader="@{viewModel.foo}"` where viewModel.foo is a boolean
     * @param view is configured to have an accessibility role of header.
     */
    @JvmStatic
    @BindingAdapter("setAccessibilityHeader")
    fun setAccessibilityHeader(view: View?, header: Boolean) {
        AccessibilityUtils.setAccessibilityHeading(view, header)
    }

    /**
     * Binds the tint for an ImageView.
     * @param imageView the view to apply the tint to.
     * @param color hex color like "#cf142b"
     */
    @JvmStatic
    @BindingAdapter("tint")
    fun setImageTintHex(imageView: ImageView, color: String?) {
        // A null color leaves the current tint unchanged.
        if (color == null) {
            return
        }
        // Null is the only value skipped; a string Color.parseColor cannot read throws here.
        imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    /**
     * Binds the tint for an Imageview in terms of int color.
     * @param imageView will recieve the given color for it's imageTint.
     * @param color will be applied as the ImageView's tint.
     */
    @JvmStatic
    @BindingAdapter("tint")
    fun setImageTintColor(imageView: ImageView, @ColorInt color: Int) {
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Bind the visibility of a view to a boolean value.
     * @param view the view to be affected.
     * @param isHidden true to hide the view, false to show it.
     */
    @JvmStatic
    @BindingAdapter("isHidden")
    fun setHidden(view: View, isHidden: Boolean) {
        // INVISIBLE keeps the view's space in the layout, unlike isVisible, which uses GONE.
        view.visibility = if (isHidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Bind the visibility of a view to a boolean value.
     * @param view the view to be affected.
     * @param isVisible true to show the view, false to hide it.
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Binds the tint for an ImageButton in terms of int color.
     * @param imageButton will recieve the given color for it's imageTint.
     * @param color will be applied as the view's tint.
     */
    @JvmStatic
    @BindingAdapter("drawableTint")
    fun setImageButtonTint(imageButton: ImageButton, @ColorInt color: Int) {
        // ImageView.setColorFilter(int) applies the color with SRC_ATOP mode.
        imageButton.setColorFilter(color)
    }

    /**
     * Sets all margins of a view to the given value, rounded to whole pixels.
     */
    @JvmStatic
    @BindingAdapter("android:layout_margin")
    fun setLayoutMargin(view: View, dp: Float) {
        // The value is rounded and used as pixels; it is not scaled by screen density. E.g. 8.5f
        // gives 9 px on every side.
        val layoutParams = view.layoutParams

        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val m = dp.roundToInt()
            layoutParams.setMargins(m, m, m, m)
        }

        // Assigning the params back requests a new layout so the margins take effect. Params that
        // are not margin params are reassigned unchanged.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("stringRes")
    fun setStringRes(view: android.widget.TextView, @StringRes stringResOrNull: Int?) {
        // A null resource id clears the text rather than leaving the old text.
        view.text = stringResOrNull?.let {
            view.context.getString(it)
        } ?: ""
    }

    /**
     * Binds the tint for a card
     */
    @JvmStatic
    @BindingAdapter("cardForegroundColor")
    fun setCardForegroundColor(materialCardView: MaterialCardView, @ColorInt color: Int) {
        // The drawable covers the whole card, so the color's alpha decides how much of the content
        // shows through.
        materialCardView.foreground = ColorDrawable(color)
    }

    /**
     * This binding imposes a subtle theme upon this toolbar's view. This theme is less dramatic than
     * that done by the [setThemeCursor] theming function.
     * The current implementation of this function offers little flexibility as to what the theme must
     * contain. For now, it presumes that a valid Theme will have the field returned by
     * [ThemeColors.getScreenHeaderTextColor], since this is used for the cursor's color.
     * [ThemeColors.toolbarHighlightColor] will be needed to apply a highlight color to the cursor.
     *
     * @param editText The EditText to be themed
     * @param themeColors The theme to apply to this view. If the given value is `null`, `editText` will
     * be left unchanged rather than being themed incorrectly.
     */
    @JvmStatic
    @BindingAdapter("themeToolbarCursor")
    fun setToolbarCursorTheme(editText: EditText, themeColors: ThemeColors?) {
        if (themeColors != null) {
            editText.setCursorColor(themeColors.screenHeaderTextColor)
            // The highlight is the header text color at 20% alpha.
            applyHighlightColor(editText, themeColors.toolbarHighlightColor)
        } else {
            Timber.w("ThemeColors not bound properly; can't theme edittext in toolbar")
        }
    }

    /**
     * - Theme the border of a banner (e.g. theme label banner)
     * - Theme band background
     *
     * @param layout The ConstraintLayout to be themed; its background must be a [GradientDrawable].
     * @param themeColors The theme to apply to this view.
     */
    @JvmStatic
    @BindingAdapter("themeBannerBackground")
    fun setThemeBannerBackground(layout: ConstraintLayout, themeColors: ThemeColors) {
        val bannerBorderColor = themeColors.bannerBorderColor
        val bandColor = themeColors.bannerBackgroundColor

        // The cast throws if the background is not a GradientDrawable. The view's own background
        // drawable is changed in place.
        val panelShapeDrawable = layout.background as GradientDrawable
        val borderThickness = DimensionUtils.dpToPx(1f, layout.context.resources)
        panelShapeDrawable.setStroke(borderThickness, bannerBorderColor)
        panelShapeDrawable.setColor(bandColor)
    }

    /**
     * Theme `editText` with a new cursor color, a nicer highlight color and tinted selection handles.
     *
     * @param editText The EditText to be themed
     * @param themeColors The theme to apply to this view. If the given value is `null`, `editText` will
     * be left unchanged rather than being themed incorrectly.
     */
    @JvmStatic
    @BindingAdapter("themeCursor")
    fun setThemeCursor(editText: EditText, themeColors: ThemeColors?) {
        if (themeColors != null) {
            editText.setCursorColor(themeColors.cursorColor)
            applyHighlightColor(editText, themeColors.cursorColor)
            // One cursor color drives the cursor, the 20% highlight and all three selection
            // handles.
            val cursorColor = themeColors.cursorColor
            // SRC_IN replaces the handle's colors but keeps its shape's alpha.
            val handleColor = PorterDuffColorFilter(cursorColor, PorterDuff.Mode.SRC_IN)

            editText.textSelectHandle?.let {
                // mutate() gives this view its own drawable state, so the filter does not tint
                // handles shared with other text fields.
                val drawable = it.mutate()
                drawable.colorFilter = handleColor
                // Set back so the view draws the mutated, filtered drawable.
                editText.setTextSelectHandle(drawable)
            }
            editText.textSelectHandleLeft?.let {
                val drawable = it.mutate()
                drawable.colorFilter = handleColor
                editText.setTextSelectHandleLeft(drawable)
            }
            editText.textSelectHandleRight?.let {
                val drawable = it.mutate()
                drawable.colorFilter = handleColor
                editText.setTextSelectHandleRight(drawable)
            }
        } else {
            Timber.w("ThemeColors not bound properly; can't theme an edittext")
        }
    }

    private fun applyHighlightColor(textView: android.widget.TextView, color: Int) {
        // 51 of 255 is an alpha of 20%
        textView.setHighlightColor(ColorUtils.setAlphaComponent(color, 51))
    }
}
