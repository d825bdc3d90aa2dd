/*
 * Turns color strings from a ThemeColorSupplier into color ints through ColorHelper.parseColor and
 * applies them to Android views, dialogs, toolbars, windows, snackbars and drawables. Each public
 * method reads the supplier fields it needs at call time, converts them with toColorInt and writes
 * the result to its target. Many methods skip the write when a field is null, which leaves the
 * target's existing styling in place. Chat bubble methods pick supplier fields through private
 * when-maps keyed by ChatBubbleTheme, and toolbar methods hand off to the inner ToolbarThemer,
 * which holds one toolbar and its title view. No converted color is stored, so every call reflects
 * the supplier's values at that moment.
 */
package com.zennetec.nowchat.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogContactSupportCellBinding
import com.zennetec.nowchat.helpers.ColorHelper
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.views.BouncingDots
import com.zennetec.nowchat.ui.views.DotsView
import com.zennetec.nowchat.ui.views.TailLinearLayout

/**
 * Holds only the color parser and the supplier. The supplier is public so callers can read raw
 * color strings that the typed getters below would otherwise convert for them.
 */
@NowChatScope
class ThemingManager(
    private val colorHelper: ColorHelper,
    val themeColorSupplier: ThemeColorSupplier
) {

    /**
     * Each color getter reads the supplier on every access and converts the value through
     * toColorInt. A null supplier field yields null rather than a default color, so callers must
     * pick their own fallback.
     */
    val backgroundPrimary: Int?
        get() {
            return themeColorSupplier.backgroundPrimary?.let{toColorInt(it)}
        }

    val backgroundSecondary: Int?
        get()  {
            return themeColorSupplier.backgroundSecondary?.let{toColorInt(it)}
        }

    val backgroundTertiary: Int?
        get()  {
            return themeColorSupplier.backgroundTertiary?.let{toColorInt(it)}
        }

    val brand: Int?
        get()  {
            return themeColorSupplier.brand?.let {toColorInt(it)}
        }

    val primary: Int?
        get()  {
            return themeColorSupplier.primary?.let{toColorInt(it)}
        }

    val textActionable: Int?
        get()  {
            return themeColorSupplier.textActionable?.let{toColorInt(it)}
        }

    val textPrimary: Int?
        get(){
            return themeColorSupplier.textPrimary?.let{toColorInt(it)}
        }

    val textTertiary: Int?
        get(){
            return themeColorSupplier.textTertiary?.let{toColorInt(it)}
        }

    /**
     * The support contact getters pass supplier strings through unchanged, with no color
     * conversion, and return null when a field is unset.
     */
    val supportEmail: String?
        get(){
            return themeColorSupplier.supportEmail
        }

    val supportPhoneNumber: String?
        get(){
            return themeColorSupplier.supportPhone
        }

    val supportHours: String?
        get(){
            return themeColorSupplier.supportHours
        }

    val supportEmailLabel: String?
        get(){
            return themeColorSupplier.supportEmailLabel
        }

    val supportPhoneLabel: String?
        get(){
            return themeColorSupplier.supportPhoneLabel
        }

    val supportHoursLabel: String?
        get(){
            return themeColorSupplier.supportHoursLabel
        }

    /**
     * Reads the same screenHeaderText field that themeToolbar uses for the toolbar title, overflow
     * icon and navigation icon.
     */
    val screenHeaderTextColor: Int?
        get(){
            return themeColorSupplier.screenHeaderText?.let {toColorInt(it)}
        }

    /**
     * Reads the same linkSecondary field that colors chat bubble links, themeLinkTextView and
     * themeLinkOptionsMenu.
     */
    val secondaryLinkColor: Int?
        get() {
            return themeColorSupplier.linkSecondary?.let {toColorInt(it)}
        }

    /**
     * Public wrapper over the private toColorInt for callers holding a raw color string, such as
     * one read straight from themeColorSupplier.
     */
    fun getColorInt(color: String): Int {
        return toColorInt(color)
    }

    // Theme the alert dialog background
    fun themeAlertDialogBackground(alertDialog: AlertDialog) {
        // The safe call on window leaves the background as it is if the dialog has no window.
        // Nothing is set when backgroundTertiary is null.
        val backgroundTertiary = themeColorSupplier.backgroundTertiary
        if (backgroundTertiary != null) {
            val color = toColorInt(backgroundTertiary)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    // Theme the alert dialog buttons
    fun themeAlertDialogButtons(alertDialog: AlertDialog) {
        // Both buttons get the same primary color. AlertDialog.getButton only returns buttons once
        // the dialog has been shown, so this has to run after show().
        val primary = themeColorSupplier.primary
        if (primary != null) {
            val color = toColorInt(primary)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
        }
    }

    /**
     * Acts on the builder, so it must run before create(). The span runs from 0 to the full title
     * length, and when textPrimary is null the plain uncolored title is still set.
     */
    fun themeAlertDialogTitle(alertDialog: AlertDialog.Builder, titleText: String) {
        val modifiedTitle = SpannableString(titleText)
        val textPrimary = themeColorSupplier.textPrimary
        if (textPrimary != null) {
            val color = toColorInt(textPrimary)
            modifiedTitle.setSpan(
                ForegroundColorSpan(color), 0, modifiedTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        alertDialog.setTitle(modifiedTitle)
    }

    // Format the message string using ForegroundColorSpan
    fun themeAlertDialogMessage(alertDialog: AlertDialog.Builder, messageText: String) {
        // As with the title, the message is set on the builder whether or not a textPrimary color
        // exists.
        val modifiedMessage = SpannableString(messageText)
        val textPrimary = themeColorSupplier.textPrimary
        if (textPrimary != null) {
            val color = toColorInt(textPrimary)
            modifiedMessage.setSpan(
                ForegroundColorSpan(color), 0, modifiedMessage.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        alertDialog.setMessage(modifiedMessage)
    }

    /**
     * Uses separatorColor, the same field themeChatBubbleTextView uses as the background of a
     * selected bubble.
     */
    fun themeSeparator(divider: View) {
        setThemedBackgroundColor(divider,themeColorSupplier.separatorColor)
    }

    /**
     * Shared null-guarded helper: a null color string leaves the view's current background
     * untouched.
     */
    private fun setThemedBackgroundColor(view: View, color: String?) {
        color?.let {
            val colorInt = toColorInt(it)
            view.setBackgroundColor(colorInt)
        }
    }

    /**
     * Returns Unit when a color was applied and null when color is null.
     */
    private fun setThemedLinkTextColor(textView: TextView, color: String?): Unit? =
        color?.let {
            val colorInt = toColorInt(it)
            textView.setLinkTextColor(colorInt)
        }

    private fun setThemedTextColor(textView: TextView, color: String?): Unit? =
        color?.let {
            val colorInt = toColorInt(it)
            textView.setTextColor(colorInt)
        }

    /**
     * Tertiary text color. A null textTertiary leaves the current text color.
     */
    fun themeTextViewTertiary(textView: TextView) {
        themeColorSupplier.textTertiary?.let {
            val colorInt = toColorInt(it)
            textView.setTextColor(colorInt)
        }
    }

    fun themeTextViewPrimary(textView: TextView) {
        themeColorSupplier.textPrimary?.let {
            val colorInt = toColorInt(it)
            textView.setTextColor(colorInt)
        }
    }

    /**
     * Outlined style: the background tint comes from backgroundPrimary, while the text and, for a
     * MaterialButton only, the stroke come from primary.
     */
    fun themeButtonSecondary(button: Button): Button{
        val backgroundPrimaryCode = themeColorSupplier.backgroundPrimary
        button.backgroundTintList = ColorStateList.valueOf(colorHelper.parseColor(backgroundPrimaryCode))
        val primaryCode = themeColorSupplier.primary
        button.setTextColor(toColorInt(primaryCode))
        if (button is MaterialButton) {
            button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(primaryCode))
        }
        return button
    }

    /**
     * Filled style for a plain TextView: primary background and textActionable text. The
     * null-guarded helpers skip each write on its own when its value is null.
     */
    fun themeButtonTextView(button: TextView): TextView{
        val primaryCode = themeColorSupplier.primary
        setThemedBackgroundColor(button, primaryCode)
        val actionableCode = themeColorSupplier.textActionable
        setThemedTextColor(button, actionableCode)
        return button
    }
    /**
     * Filled counterpart of themeButtonSecondary, using the same two fields as
     * themeButtonTextView.
     */
    fun themeButtonPrimary(button: Button): Button{
        val primaryCode = themeColorSupplier.primary
        button.setBackgroundColor(toColorInt(primaryCode))
        val actionableCode = themeColorSupplier.textActionable
        button.setTextColor(toColorInt(actionableCode))
        return button
    }

    /**
     * Tints with primary. A null primary leaves the drawable's tint unchanged.
     */
    fun themeButtonIcon(drawable: Drawable){
        val primaryCode = themeColorSupplier.primary
        if (primaryCode != null ) {
            val primaryInt = toColorInt(primaryCode)
            DrawableCompat.setTint(drawable, primaryInt)
        }
    }

    /**
     * Look of an unselected option: background from backgroundPrimary, and text and stroke from
     * primary. themeCheckMark colors the icon separately.
     */
    fun themeButtonUnselected(button: MaterialButton): MaterialButton {
        val backgroundColorValue = themeColorSupplier.backgroundPrimary
        val primaryColorValue = themeColorSupplier.primary
        button.setBackgroundColor(colorHelper.parseColor(backgroundColorValue))
        button.setTextColor(toColorInt(primaryColorValue))
        button.strokeColor = ColorStateList.valueOf(colorHelper.parseColor(primaryColorValue))
        return button
    }

    /**
     * Only the text and stroke change. The background keeps whatever an earlier call, such as
     * themeButtonUnselected, set. A null buttonDisabledLinkColor leaves the button untouched.
     */
    fun themeButtonDisabled(button: MaterialButton): MaterialButton {
        val disabledSubduedColorValue = themeColorSupplier.buttonDisabledLinkColor
        disabledSubduedColorValue?.let {
            val disabledColor = toColorInt(it)
            button.setTextColor(disabledColor)
            button.strokeColor = ColorStateList.valueOf(disabledColor)
        }
        return button
    }

    /**
     * Uses separatorTertiaryColor, unlike themeSeparator, which uses separatorColor.
     */
    fun themeTopicSearchSeparator(separator: View){
        val separatorColor = themeColorSupplier.separatorTertiaryColor
        if (separatorColor != null) {
            setThemedBackgroundColor(separator, separatorColor)
        }
    }

    /**
     * mutate() gives this button's drawable its own state, so the tint does not reach other views
     * that share the same drawable resource.
     */
    fun themeTopicSearchClearButton(imageButton: AppCompatImageButton){
        val actionableColor = themeColorSupplier.backgroundPrimaryActionable
        if (actionableColor != null){
            val color = toColorInt(actionableColor)
            imageButton.drawable?.mutate()?.let { drawable ->
                drawable.setTint(color)
            }
        }
    }

    fun themeTopicText(textView: TextView){
        val primaryColor = themeColorSupplier.textPrimary
        primaryColor?.let {textView.setTextColor(toColorInt(primaryColor))}
    }

    /**
     * Only the icon tint is set. Text, stroke and background stay as other theming calls left
     * them.
     */
    fun themeCheckMark(button: MaterialButton): MaterialButton{
        val primaryCode = themeColorSupplier.primary
        button.setIconTint(ColorStateList.valueOf(colorHelper.parseColor(primaryCode)))
        return button
    }

    /**
     * Takes its color from the primary field, while themeTextViewPrimary and themeTopicText use
     * textPrimary.
     */
    fun themeTextPrimary(textView: TextView) {
        val primaryColor = themeColorSupplier.primary
        primaryColor?.let{ color ->
            textView.setTextColor(toColorInt(color))
        }
    }

    /**
     * Uses headerFontColor, the same field that colors snackbar text and actions, as a
     * single-state tint list.
     */
    fun themeToolbarButtonIcon(drawable: Drawable){
        val fontCode = themeColorSupplier.headerFontColor
        if (fontCode != null) {
            val fontInt = toColorInt(fontCode)
            val colorStateList = ColorStateList.valueOf(fontInt)
            DrawableCompat.setTintList(drawable, colorStateList)
        }
    }

    /**
     * SRC_IN keeps the drawable's alpha and replaces its color, so the spinner keeps its shape and
     * takes the loading color. Returns null when no loading color is set.
     */
    fun themeProgressBar(progressBar: ProgressBar): Unit? =
        themeColorSupplier.loadingAnimationColor?.let{ color ->
            val colorInt = toColorInt(color)
            progressBar.indeterminateDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }

    /**
     * Colors only the text, using buttonBackgroundColor, so the TextView reads as a link-style
     * button on its existing background.
     */
    fun themeTextViewAsButton(textView: TextView): TextView {
        val primary = themeColorSupplier.buttonBackgroundColor
        setThemedTextColor(textView, primary)
        return textView
    }

    fun themeLinkTextView(textView: TextView) {
        themeColorSupplier.linkSecondary?.let{ color ->
            textView.setTextColor(toColorInt(color))
        }
    }

    /**
     * Pending text is the bubble font color blended half and half with the bubble background, so
     * it looks faded against that bubble. For example, a font of 0xFF000000 over 0xFFFFFFFF gives
     * 127.5 per channel, truncated to 0xFF7F7F7F. If either color is unset, the text color is left
     * as is.
     */
    fun themePendingChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val primary = getChatBubbleFont(theme)
        val primaryColor = primary?.let {toColorInt(it)}
        val secondary = getChatBubbleBackground(theme)
        val secondaryColor = secondary?.let {toColorInt(it)}
        if (primaryColor != null && secondaryColor != null) {
            val blendedColor = ColorUtils.blendARGB(primaryColor, secondaryColor, 0.5f)
            textView.setTextColor(blendedColor)
        }
        return textView
    }

    /**
     * Confirmed text gets the unblended bubble font color, in contrast to
     * themePendingChatBubbleText.
     */
    fun themeConfirmedChatBubbleText(textView: TextView, theme: ChatBubbleTheme): TextView {
        val font = getChatBubbleFont(theme)
        if (font != null){
            val fontColor = toColorInt(font)
            textView.setTextColor(fontColor)
        }
        return textView
    }

    fun themeTimestampTextView(textView: TextView): TextView {
        setThemedTextColor(textView, themeColorSupplier.timeStampColor)
        return textView
    }

    /**
     * Defaults to STANDARD, which maps to backgroundColor. INPUT_BOX maps to inputBackgroundColor
     * and BOT_BACKGROUND to backgroundTertiary.
     */
    fun themeBackground(view: View, theme: ViewBackgroundTheme = ViewBackgroundTheme.STANDARD): View{
        val background = when (theme) {
            ViewBackgroundTheme.STANDARD -> themeColorSupplier.backgroundColor
            ViewBackgroundTheme.INPUT_BOX -> themeColorSupplier.inputBackgroundColor
            ViewBackgroundTheme.BOT_BACKGROUND -> themeColorSupplier.backgroundTertiary
        }
        setThemedBackgroundColor(view, background)
        return view
    }

    /**
     * A selected bubble swaps its background for separatorColor, while its text and link colors
     * still follow the bubble theme.
     */
    fun themeChatBubbleTextView(textView: TextView, theme: ChatBubbleTheme, isSelected: Boolean = false): TextView{
        val background = if (isSelected) themeColorSupplier.separatorColor else getChatBubbleBackground(theme)
        setThemedBackgroundColor(textView, background)
        val textViewColor = getChatBubbleFont(theme)
        setThemedTextColor(textView,textViewColor)
        val linkColor = getChatBubbleLink(theme)
        setThemedLinkTextColor(textView, linkColor)
        return textView
    }

    /**
     * USER_THEME alone uses brandBackground. AGENT_THEME, BOT_THEME and ERROR_THEME share
     * backgroundTertiary.
     */
    private fun getChatBubbleBackground(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.backgroundTertiary
            ChatBubbleTheme.BOT_THEME -> themeColorSupplier.backgroundTertiary
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.brandBackground
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.backgroundTertiary
        }
    }

    /**
     * All four themes map to textPrimary.
     */
    private fun getChatBubbleFont(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.BOT_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.textPrimary
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.textPrimary
        }
    }

    /**
     * All four themes map to linkSecondary.
     */
    private fun getChatBubbleLink(theme: ChatBubbleTheme): String? {
        return when (theme) {
            ChatBubbleTheme.AGENT_THEME -> themeColorSupplier.linkSecondary
            ChatBubbleTheme.BOT_THEME -> themeColorSupplier.linkSecondary
            ChatBubbleTheme.USER_THEME -> themeColorSupplier.linkSecondary
            ChatBubbleTheme.ERROR_THEME -> themeColorSupplier.linkSecondary
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    fun themeSearchEditText(search: EditText) {
        val textColor = themeColorSupplier.textTertiary
        if (textColor != null) {
            search.setHintTextColor(toColorInt(textColor))
        }
        // Theme search icon
        val actionableColor = themeColorSupplier.backgroundPrimaryActionable
        if (actionableColor != null) {
            val color = toColorInt(actionableColor)
            // compoundDrawablesRelative holds four slots (start, top, end, bottom), and empty
            // slots are null, hence the safe calls. mutate() keeps the tint off other views that
            // share the drawable.
            for (drawable in search.compoundDrawablesRelative) {
                drawable?.mutate()
                drawable?.setTint(color)
            }
        }

        // Faded search field background
        val secondaryActionable = themeColorSupplier.backgroundSecondaryActionable
        if (secondaryActionable != null) {
            val baseColor = toColorInt(secondaryActionable)
            // Keeps the RGB channels but scales alpha to 15 percent. An opaque base with alpha 255
            // gives 255 × 0.15 = 38.25, truncated to 38. The next line recolors the background
            // only when it is a LayerDrawable whose first layer is a GradientDrawable; any other
            // background is left unchanged.
            val fadedColor = Color.argb((Color.alpha(baseColor) * 0.15f).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
            (((search.background as? LayerDrawable)?.getDrawable(0)) as? GradientDrawable)?.setColor(fadedColor)
        }

        val textPrimary = themeColorSupplier.textPrimary
        if (textPrimary != null) {
            search.setTextColor(toColorInt(textPrimary))
        }

        val textTertiary = themeColorSupplier.textTertiary
        if (textTertiary != null) {
            search.setHintTextColor(toColorInt(textTertiary))
        }

        // Theme the cursor color (caret)
        val primaryColor = themeColorSupplier.textPrimary
        if (primaryColor != null) {
            val color = toColorInt(primaryColor)
            // textCursorDrawable may be null, in which case the safe call leaves the caret's color
            // unchanged.
            search.textCursorDrawable?.setTint(color)
        }
    }

    /**
     * Order matters here. themeButtonTextView sets a primary background and actionable text, then
     * themeBackground replaces the background with backgroundTertiary. If backgroundTertiary is
     * null, the primary background from the first call remains.
     */
    fun themeSelectableImageLabel(label: TextView) {
        themeButtonTextView(label)
        themeBackground(label, ViewBackgroundTheme.BOT_BACKGROUND)
    }

    fun themeOptionSearchLayout(
        editText: EditText,
        searchIcon: AppCompatImageView,
        clearIcon: AppCompatImageView,
        layout: ConstraintLayout
    ) {
        val textTertiaryColor = themeColorSupplier.textTertiary
        textTertiaryColor?.let {
            val tertiaryTextColor = toColorInt(it)
            editText.setHintTextColor(tertiaryTextColor)
        }

        val secondaryBackgroundColor = themeColorSupplier.backgroundSecondary
        secondaryBackgroundColor?.let {
            val backgroundColor = toColorInt(it)
            // layout.background is dereferenced without a null check, so the layout must have a
            // background drawable. mutate() keeps the tint from spreading to other layouts that
            // share it.
            layout.background.mutate().setTint(backgroundColor)
        }

        val textPrimaryColor = themeColorSupplier.textPrimary
        textPrimaryColor?.let {
            val primaryTextColor = toColorInt(it)
            editText.setTextColor(primaryTextColor)
        }

        val textTertiaryColor2 = themeColorSupplier.textTertiary
        textTertiaryColor2?.let {
            val hintTextColor = toColorInt(it)
            editText.setHintTextColor(hintTextColor)
        }

        // The search and clear icons share one actionable color. Each drawable is mutated before
        // tinting so shared resources stay unchanged.
        val primaryActionableColor = themeColorSupplier.backgroundPrimaryActionable
        primaryActionableColor?.let {
            val actionableColor = toColorInt(it)
            searchIcon.drawable?.mutate()?.setTint(actionableColor)
            clearIcon.drawable?.mutate()?.setTint(actionableColor)
        }
    }

    /**
     * Uses botBubbleFontColor, the same field used for enabled support cells and the default
     * avatar.
     */
    fun themeWaitingForAgentTextView(textView: TextView): TextView {
        val primaryColor = themeColorSupplier.botBubbleFontColor
        setThemedTextColor(textView, primaryColor)
        return textView
    }

    /**
     * With no theme, the call does nothing and the dots keep their own colors. With a theme, they
     * take that bubble's font color, which is textPrimary for every theme.
     */
    fun themeLoadingDotIndicator(loadingIndicator: BouncingDots, theme: ChatBubbleTheme? = null){
        theme?.let {
            getChatBubbleFont(it)?.let{ colorString ->
                loadingIndicator.setDotsColor(toColorInt(colorString))
            }
        }
    }

    /**
     * Only the stroke is set, using backgroundColor, the same field themeBackground applies for
     * STANDARD.
     */
    fun themeTailLinearLayout(view: TailLinearLayout): TailLinearLayout{
        val separatorColor: String? = themeColorSupplier.backgroundColor
        separatorColor?.let{
            val backgroundColor = toColorInt(it)
            view.setStrokeColor(backgroundColor)
        }
        return view
    }

    fun themeResponseSyncError(icon: ImageView) {
        icon.drawable?.let { drawable ->
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            themeColorSupplier.systemMessageColor?.let {
                DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(toColorInt(it)))
                icon.setImageDrawable(wrappedDrawable)
            }
        }
    }

    /**
     * Both the bar and its indeterminate drawable may be null, and either case makes the call a
     * no-op.
     */
    fun themeUploadProgressSpinner(bar : ProgressBar?){
        val positiveCode = themeColorSupplier.primary
        if (positiveCode != null) {
            val positiveInt = toColorInt(positiveCode)
            bar?.indeterminateDrawable?.let { DrawableCompat.setTint(it, positiveInt) }
        }
    }

    /**
     * Lighter variant of themeToolbar: it colors the toolbar's built-in title through
     * setTitleTextColor instead of the custom title view, and it changes neither the overflow icon
     * nor any child sizes. Building the ToolbarThemer throws if the toolbar has no
     * title_text_view.
     */
    fun themeTableToolbar(toolbar: Toolbar) {
        val toolbarThemer = ToolbarThemer(toolbar)
        toolbarThemer.setThemedBackgroundColor(themeColorSupplier.brand)
        toolbarThemer.setThemedDefaultTitleTextColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedNavigationIconColor(themeColorSupplier.screenHeaderText)
    }

    fun themeToolbar(toolbar: Toolbar) {
        val toolbarThemer = ToolbarThemer(toolbar)
        toolbarThemer.setThemedBackgroundColor(themeColorSupplier.brand)
        toolbarThemer.setThemedTitleTextColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedLogo(themeColorSupplier.headerLabel)
        toolbarThemer.setThemedOverflowIconColor(themeColorSupplier.screenHeaderText)
        toolbarThemer.setThemedNavigationIconColor(themeColorSupplier.screenHeaderText)

        // Minimum icon size in pixels, read from a dimension resource so it scales with screen
        // density.
        val touchTargetSize = toolbar.getResources().getDimensionPixelSize(R.dimen.toolbar_icon_min_size)

        // Give the last non-text child the minimum touch target size.
        val view: View? = toolbar.getChildAt(toolbar.childCount - 1)
        if (view !is TextView && view != null) {
            val params = view.layoutParams
            view.minimumHeight = touchTargetSize
            view.minimumWidth = touchTargetSize
            // Assigning layoutParams again requests a new layout, so the new minimums take effect
            // on the next measure.
            view.layoutParams = params
        }

        // Fix the first non-text child to exactly the touch target size.
        val child: View? = toolbar.getChildAt(0)
        if (child !is TextView && child != null) {
            val params: ViewGroup.LayoutParams = child.layoutParams
            child.minimumHeight = touchTargetSize
            child.minimumWidth = touchTargetSize
            params.width = touchTargetSize
            params.height = touchTargetSize
            child.layoutParams = params
        }
    }

    fun themeDotsView(dotsView: DotsView) {
        themeColorSupplier.backgroundPrimaryActionable?.let{
            val selectedColor = toColorInt(it)
            // Unselected tabs use the same color at 30 percent of its alpha. An opaque 255 becomes
            // 76.5, truncated to 76.
            val unselectedColor = Color.argb(
                (Color.alpha(selectedColor) * 0.3f).toInt(),
                Color.red(selectedColor),
                Color.green(selectedColor),
                Color.blue(selectedColor)
            )

            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.icon?.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.icon?.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Not used.
                }
            }

            // The listener reacts only to later selection changes, so icons already shown keep
            // their colors until a tab is selected or unselected. Calling this twice registers two
            // listeners that apply the same colors.
            dotsView.addOnTabSelectedListener(listener)
        }
    }

    fun themeStatusBar(window: Window) {
        themeColorSupplier.brand?.let {
            val brandColor = toColorInt(it)
            // The status bar takes the brand color, the same field that colors toolbar
            // backgrounds.
            window.statusBarColor = brandColor
        }
    }

    /**
     * The background comes from headerBackgroundColor, while both the message text and the action
     * text come from headerFontColor.
     */
    fun themeSnackbar(snackbar: Snackbar) {
        themeColorSupplier.headerBackgroundColor?.let {
            val colorInt = toColorInt(it)
            snackbar.setBackgroundTint(colorInt)
        }

        themeColorSupplier.headerFontColor?.let {
            val colorInt = toColorInt(it)
            snackbar.setTextColor(colorInt)
        }

        themeColorSupplier.headerFontColor?.let {
            val colorInt = toColorInt(it)
            snackbar.setActionTextColor(colorInt)
        }
    }

    /**
     * An enabled cell uses botBubbleFontColor for the main text. A disabled cell uses
     * buttonDisabledLinkColor for both lines.
     */
    fun themeSupportOptionCell(binding: DialogContactSupportCellBinding, cellEnabledCheck: Boolean) {
        if (cellEnabledCheck) {
            themeColorSupplier.botBubbleFontColor?.let {
                val color = toColorInt(it)
                binding.textView.setTextColor(color)
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                // Darkens the subtext by scaling the HSV value to 75 percent while keeping hue and
                // saturation. For example, a value of 0.8 becomes 0.6.
                hsv[2] = (hsv.getOrNull(2) ?: 1.0f) * 0.75f
                // HSVToColor returns an opaque color, so any alpha in botBubbleFontColor is not
                // carried over to the subtext.
                binding.subTextView.setTextColor(android.graphics.Color.HSVToColor(hsv))
            }
        }
        else {
            themeColorSupplier.buttonDisabledLinkColor?.let {
                val color = toColorInt(it)
                binding.textView.setTextColor( color)
                binding.subTextView.setTextColor(color)
            }
        }
    }

    fun themeDefaultAvatar(drawable: Drawable?) {
        themeColorSupplier.botBubbleFontColor?.let {
            val botColor = toColorInt(it)
            // SRC_IN recolors the avatar while keeping its alpha, so its shape stays. A null
            // drawable is skipped.
            drawable?.setColorFilter(botColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun themeLinkOptionsMenu(spannableString: SpannableString, endCharIndex: Int, context: Context): SpannableString {
        val secondaryCode = themeColorSupplier.linkSecondary
        val secondaryInt = toColorInt(secondaryCode)
        // Colors characters from 0 up to, but not including, endCharIndex. setSpan throws if
        // endCharIndex is beyond the string's length or is negative.
        spannableString.setSpan(ForegroundColorSpan(secondaryInt), 0, endCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Single conversion point: every color string goes through colorHelper.parseColor here, so
     * parsing and its handling of bad input follow ColorHelper.
     */
    private fun toColorInt(color: String) = colorHelper.parseColor(color)

    /**
     * Bound to one toolbar. The title view is looked up once, when the themer is constructed.
     */
    inner class ToolbarThemer(val toolbar: Toolbar) {
        // The !! turns a missing title_text_view into a NullPointerException at construction,
        // before any color is applied.
        private val titleTextView = toolbar.findViewById<TextView>(R.ViewIds.title_text_view)!!

        // Delegates to the outer class's null-guarded helper. The qualified call avoids recursing
        // into this same-named method.
        fun setThemedBackgroundColor(color: String?) {
            toolbar.let{layout ->
                this@ThemingManager.setThemedBackgroundColor(layout, color)
            }
        }

        // Colors the toolbar's built-in title, as opposed to setThemedTitleTextColor, which colors
        // the custom title view.
        fun setThemedDefaultTitleTextColor(color: String?): Unit? =
            color?.let {
                val titleColor = toColorInt(it)
                toolbar.setTitleTextColor(titleColor)
            }

        fun setThemedTitleTextColor(color: String?): Unit? =
            color?.let {
                val titleColor = this@ThemingManager.toColorInt(it)
                titleTextView.setTextColor(titleColor)
            }

        fun setThemedNavigationIconColor(color: String?) {
            // A null color becomes a null tint list, which clears any existing tint on the wrapped
            // icon instead of leaving it.
            val iconColor = color?.let { this@ThemingManager.toColorInt(it)  }

            toolbar.navigationIcon?.let{ navigationIcon ->
                DrawableCompat.wrap(navigationIcon).apply{
                    DrawableCompat.setTintList(this, iconColor?.let { ColorStateList.valueOf(it) })
                    // The wrapped drawable is set back so the toolbar shows the tinted wrapper.
                    // The elvis return is reached only when there is no navigation icon.
                    toolbar.navigationIcon = this
                }
            } ?: return
        }

        fun setThemedOverflowIconColor(color: String?) {
            // Same flow as the navigation icon: a null color clears the tint, and a missing
            // overflow icon ends the call early.
            val iconColor = color?.let { this@ThemingManager.toColorInt(it) }
            toolbar.overflowIcon?.let{ overflowIcon ->
                DrawableCompat.wrap(overflowIcon).apply {
                    DrawableCompat.setTintList(this, iconColor?.let { ColorStateList.valueOf(it) })
                    toolbar.overflowIcon = this
                }
            } ?: return
        }

        fun setThemedLogo(logoUrl: String?): Unit? = logoUrl?.let { }
    }
    companion object {
        const val TAG = "THEMING"

        enum class ButtonTheme {
            STANDARD
        }

        /**
         * Chooses which supplier fields a chat bubble's background, text, links and loading dots
         * use, through getChatBubbleBackground, getChatBubbleFont and getChatBubbleLink.
         */
        enum class ChatBubbleTheme {
            AGENT_THEME,
            BOT_THEME,
            USER_THEME,
            ERROR_THEME
        }

        enum class MenuTheme {
            STANDARD
        }

        /**
         * Chooses the background field in themeBackground. BOT_BACKGROUND shares
         * backgroundTertiary with agent, bot and error bubbles.
         */
        enum class ViewBackgroundTheme {
            STANDARD,
            INPUT_BOX,
            BOT_BACKGROUND
        }
    }
}
